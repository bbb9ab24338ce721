/*
 * rewindAndGet rewinds and returns the data, and cleanup releases it.
 */
package app.compat;

public interface Rewindable {
    Object rewindAndGet();

    void cleanup();
}
