/*
 * Declares a loader that reports whether it handles a model and builds a LoadRequest for a size
 * and options.
 */
package app.compat;

public interface DataLoader {
    boolean handles(Object model);

    LoadRequest buildLoadData(Object model, int width, int height, LoadOptions options);
}
