/*
 * Media-store URI loader whose behaviour depends on kind. Kind 0 accepts any media-store URI and
 * always builds a UriFetcher request. Kind 1 accepts non-video URIs and kind 2 accepts video URIs.
 * Kinds 1 and 2 return a thumbnail request only for sizes up to 512x384, and otherwise return
 * null. Kind 2 also requires the target-frame option to be -1.
 */
package app.compat;

import android.content.Context;
import android.net.Uri;

public final class UriModelLoader implements DataLoader {
    public final Context context;
    public final int kind;

    public UriModelLoader(Context context, int kind) {
        this.kind = kind;
        // Kinds 1 and 2 keep the application context, while other kinds keep the context they were
        // given.
        switch (kind) {
            case 1:
              this.context = context.getApplicationContext();
              break;
            case 2:
              this.context = context.getApplicationContext();
              break;
            default:
              this.context = context;
        }
    }
    
    @Override
  public final boolean handles(Object uri) {
    
     switch (kind) {
          case 0:
            return MediaUris.isMediaStoreUri((Uri) uri);
          case 1:
            Uri mediaUri = (Uri) uri;
            // A URI counts as video when any of its path segments is exactly "video".
            return MediaUris.isMediaStoreUri(mediaUri) && !mediaUri.getPathSegments().contains("video");
          default:
            return MediaUris.isMediaStoreUri((Uri) uri)
                && ((Uri) uri).getPathSegments().contains("video");
        }
  }

    @Override
  public final LoadRequest buildLoadData(Object model, int width, int height, LoadOptions options) {
    Uri uri = (Uri) model;
    
    switch (kind)
    {
          case 0:
            return new LoadRequest(
                new ModelKey(uri), new UriFetcher(context, 0, uri));

          case 1:
            // 仅当请求尺寸不超过缩略图尺寸时才使用缩略图加载。
            if (width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384) {
              return new LoadRequest(
                  new ModelKey(uri),
                  ThumbnailFetcher.create(
                      context,
                      uri,
                      new ThumbnailQuery(
                          context.getContentResolver(), 0)));
            } else {
              return null;
            }

          default:
            if (width == Integer.MIN_VALUE || height == Integer.MIN_VALUE
                || width > 512 || height > 384) {
              return null;
            }
            Long frameTimeMicros = (Long) options.get(VideoOptions.TARGET_FRAME);
            // A missing target frame, or any frame other than -1, returns null.
            if (frameTimeMicros != null && frameTimeMicros == -1L) {
              return new LoadRequest(
                  new ModelKey(uri),
                  ThumbnailFetcher.create(
                      context,
                      uri,
                      new ThumbnailQuery(context.getContentResolver(), 1)));
            } else {
              return null;
            }
    }

  }
}
