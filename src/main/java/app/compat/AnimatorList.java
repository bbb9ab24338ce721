/*
 * Declares removal of an animator passed as an Object, with a boolean result.
 */
package app.compat;

public interface AnimatorList {
    boolean remove(Object animator);
}
