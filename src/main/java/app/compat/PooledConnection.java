/*
 * Record for a connection bound to one socket. It holds references to its calls, an idle time in
 * nanoseconds that starts at Long.MAX_VALUE, and a flag barring new exchanges.
 */
package app.compat;

import java.lang.ref.Reference;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

public class PooledConnection {
    public final Socket socket;
    public final List<Reference<?>> calls = new ArrayList<>();
    public long idleAtNs = Long.MAX_VALUE;
    public boolean noNewExchanges;

    public PooledConnection(Socket socket) {
        this.socket = socket;
    }
}
