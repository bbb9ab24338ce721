/*
 * Value holder that pairs a context, a URI and a ThumbnailQuery. The static create factory only
 * calls the constructor, so both routes give the same state.
 */
package app.compat;

import android.content.Context;
import android.net.Uri;

public final class ThumbnailFetcher {
    public final Context context;
    public final Uri uri;
    public final ThumbnailQuery query;

    public ThumbnailFetcher(Context context, Uri uri, ThumbnailQuery query) {
        this.context = context;
        this.uri = uri;
        this.query = query;
    }

    public static ThumbnailFetcher create(Context context, Uri uri, ThumbnailQuery query) {
        return new ThumbnailFetcher(context, uri, query);
    }
}
