/*
 * Immutable request options: the URI must not be null (requireNonNull throws otherwise), and the
 * size, cache flag and orientation are stored as given.
 */
package app.compat;

import android.net.Uri;

import java.util.Objects;

public final class UriRequestOptions {

  public final Uri uri;
  public final int width;
  public final int height;
  public final boolean cacheable;
  public final int orientation;  

  public UriRequestOptions(Uri uri, int width, int height, boolean cacheable, int orientation) {
    this.uri = Objects.requireNonNull(uri);
    this.width = width;
    this.height = height;
    this.cacheable = cacheable;
    this.orientation = orientation;
  }
}
