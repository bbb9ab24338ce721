/*
 * Supplies an object on demand through its single get method.
 */
package app.compat;

public interface LazyProvider {
    Object get();
}
