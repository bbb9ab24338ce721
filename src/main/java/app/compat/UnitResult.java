/*
 * Single shared instance with no state, usable as an empty result value.
 */
package app.compat;

public final class UnitResult {
    public static final UnitResult instance = new UnitResult();
}
