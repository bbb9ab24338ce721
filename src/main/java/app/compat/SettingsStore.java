/*
 * Exposes its data as a DataFlow and applies transforms through continuations.
 */
package app.compat;

public interface SettingsStore {
    DataFlow getData();

    Object updateData(DataTransform transform, Continuation continuation);
}
