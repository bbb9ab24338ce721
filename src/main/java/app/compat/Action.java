/*
 * Declares a single no-argument callback run through invoke().
 */
package app.compat;

public interface Action {
    void invoke();
}
