/*
 * Immutable pair of a model key and a fetcher object, both stored as given.
 */
package app.compat;

public final class LoadRequest {
    public final ModelKey key;
    public final Object fetcher;

    public LoadRequest(ModelKey key, Object fetcher) {
        this.key = key;
        this.fetcher = fetcher;
    }
}
