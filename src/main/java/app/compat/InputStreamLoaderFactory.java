/*
 * Factory that turns InputStream data into a PendingStop backed by one ByteArrayPool shared across
 * every build call.
 */
package app.compat;

import java.io.InputStream;

/**
 * 为 InputStream 创建 PendingStop。
 */
public final class InputStreamLoaderFactory implements RewindableFactory {
  public final ByteArrayPool pool;

  public InputStreamLoaderFactory(ByteArrayPool pool) {
    this.pool = pool;
  }

  @Override
  public final Rewindable build(Object data) {
    // Data of any other type throws ClassCastException.
    InputStream model = (InputStream) data;
    return new PendingStop(model, pool);
  }
  
  @Override
  public final Class getDataClass() {
    return InputStream.class;
  }

 
}
