/*
 * Record that keys a model by its URI; equality and hash code follow the URI.
 */
package app.compat;

import android.net.Uri;

public record ModelKey(Uri uri) {}
