/*
 * Maps a CallScope receiver to a result Object through invoke.
 */
package app.compat;

public interface ScopeFunction {
    Object invoke(CallScope receiver);
}
