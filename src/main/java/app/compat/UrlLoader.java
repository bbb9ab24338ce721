/*
 * A Loader whose only state is the PendingStop passed to it.
 */
package app.compat;

public final class UrlLoader implements Loader {
    public final PendingStop loader;

    public UrlLoader(PendingStop loader) {
        this.loader = loader;
    }
}
