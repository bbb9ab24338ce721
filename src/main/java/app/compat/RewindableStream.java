package app.compat;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

// A buffered stream whose buffer comes from a pool and goes back to it on release.
public final class RewindableStream extends BufferedInputStream {
    public final BufferPool pool;

    public RewindableStream(InputStream in, BufferPool pool) {
        super(in, 1);
        this.pool = pool;
        buf = pool.get(65536);
    }

    @Override
    public synchronized void reset() {
        try {
            super.reset();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public synchronized void release() {
        if (buf != null) {
            pool.put(buf);
            buf = null;
        }
    }
}
