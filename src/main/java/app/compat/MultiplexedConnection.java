/*
 * Connection that holds its frame writer. On failConnection it records the error and closes the
 * writer, dropping any error that the close itself raises.
 */
package app.compat;

import java.io.Closeable;
import java.io.IOException;

public class MultiplexedConnection {
    public final Writer writer;
    public IOException failure;

    public MultiplexedConnection(Writer writer) {
        this.writer = writer;
    }

    public void failConnection(IOException e) {
        // The error is stored before the close, so it stays recorded even when close throws.
        failure = e;
        try {
            writer.close();
        } catch (IOException ignored) {
        }
    }

    public interface Writer extends Closeable {
        void sendPing(int payload1, int payload2, boolean ack) throws IOException;
    }
}
