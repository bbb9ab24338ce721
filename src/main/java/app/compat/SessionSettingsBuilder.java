/*
 * Holds the default SessionSettings instance it was created with, and nothing more.
 */
package app.compat;

public final class SessionSettingsBuilder {
    public final SessionSettings defaultInstance;

    public SessionSettingsBuilder(SessionSettings defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
