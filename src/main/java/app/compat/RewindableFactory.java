/*
 * Builds a Rewindable for given data and reports the data class it accepts.
 */
package app.compat;

public interface RewindableFactory {
    Rewindable build(Object data);

    Class getDataClass();
}
