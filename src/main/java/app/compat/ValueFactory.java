/*
 * Produces a value through its single create method, typed as Object.
 */
package app.compat;

public interface ValueFactory {
    Object create();
}
