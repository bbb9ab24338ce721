/*
 * Closes a socket and swallows IOException and runtime exceptions, including the
 * NullPointerException a null socket raises.
 */
package app.compat;

import java.io.IOException;
import java.net.Socket;

public final class SockClientAccessor {
    public static void closeQuietly(Socket socket) {
        try {
            socket.close();
        } catch (IOException | RuntimeException ignored) {
        }
    }
}
