/*
 * Boxed getters may return null; updateSettings completes through the given continuation.
 */
package app.compat;

public interface LocalSessionSettings {
    Boolean getSessionEnabled();

    Double getSamplingRate();

    DurationValue getSessionRestartTimeout();

    Object updateSettings(Continuation continuation);
}
