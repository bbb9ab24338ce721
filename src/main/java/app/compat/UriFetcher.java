/*
 * Keeps a Context, an int kind and the Uri to fetch, all final and set together in the
 * constructor.
 */
package app.compat;

import android.content.Context;
import android.net.Uri;

public final class UriFetcher {
    public final Context context;
    public final int kind;
    public final Uri uri;

    public UriFetcher(Context context, int kind, Uri uri) {
        this.context = context;
        this.kind = kind;
        this.uri = uri;
    }
}
