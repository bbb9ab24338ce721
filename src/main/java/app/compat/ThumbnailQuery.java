/*
 * Bundles a ContentResolver with an int kind; both are fixed when the object is constructed.
 */
package app.compat;

import android.content.ContentResolver;

public final class ThumbnailQuery {
    public final ContentResolver resolver;
    public final int kind;

    public ThumbnailQuery(ContentResolver resolver, int kind) {
        this.resolver = resolver;
        this.kind = kind;
    }
}
