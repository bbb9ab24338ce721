/*
 * A scheduled task that does one of three jobs, chosen by kind: ping a multiplexed connection,
 * evict idle connections from a pool, or run a plain Action. run returns a delay in nanoseconds,
 * on the same scale as keepAliveDurationNs. A delay of 0 asks for an immediate rerun, and -1 asks
 * for no further run. Pool cleanup reads each connection and takes it out of the pool only while
 * holding that connection's lock.
 */
package app.compat;

import java.io.IOException;
import java.net.Socket;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class ConnectionCleanupTask extends ScheduledTask {
    /**
     * 0 means ping a connection, 1 means clean a pool, and any other value means invoke an Action.
     */
    public final int kind;
    public final Object target;

    public ConnectionCleanupTask(IdleConnectionPool target, String name) {
        super(name, true);
        this.kind = 1;
        this.target = target;  //Target is pool 
    }

   
    public ConnectionCleanupTask(String name, Object target, int kind) {
        super(name, true);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final long run() {
        switch (kind)
        {
            case 0: {
                MultiplexedConnection conn = (MultiplexedConnection) target;
                try {
                    // If the ping write fails, the connection is failed and the task still ends
                    // with -1.
                    conn.writer.sendPing(2, 0, false);
                } catch (IOException e) {
                    conn.failConnection(e);
                }
                return -1L;
            }

            case 1: {
                IdleConnectionPool target = (IdleConnectionPool) this.target;  //Target is pool
                long now = System.nanoTime();
                int inUseConnectionCount = 0;
                int idleConnectionCount = 0;
                // Starting at Long.MIN_VALUE means any real idle time replaces it on the first
                // idle connection.
                long longestIdleDurationNs = Long.MIN_VALUE;
                PooledConnection longestIdleConnection = null;
                
                for (PooledConnection connection : (ConcurrentLinkedQueue<PooledConnection>) target.connections)
                {
                	Preconditions.checkNotNullValue(connection, "connection");
                    synchronized (connection) {
                        // A connection with live allocations after pruning counts as in use and is
                        // left out of the eviction choice.
                        if (target.pruneAndGetAllocationCount(connection, now) > 0) {
                            inUseConnectionCount++;
                            continue;
                        }

                        idleConnectionCount++;

                        // 记录最长的空闲连接
                        long idleDurationNs = now - connection.idleAtNs;
                        if (idleDurationNs > longestIdleDurationNs) {
                            longestIdleDurationNs = idleDurationNs;
                            longestIdleConnection = connection;
                        }
                    }
                }

                // Eviction happens when the longest idle time has reached keep-alive, or when
                // there are more idle connections than the limit allows.
                if (longestIdleDurationNs >= target.keepAliveDurationNs
                        || idleConnectionCount > target.maxIdleConnections) {
                    // 移除连接队列
                	PooledConnection connection = longestIdleConnection;
                    Preconditions.checkNotNull(longestIdleConnection);
                    synchronized (connection) {
                        if (!connection.calls.isEmpty()) {
                            return 0;
                        }
                        // The checks are repeated under the lock because a call may have taken the
                        // connection since the scan. If idleAtNs changed, the earlier sum no
                        // longer equals now, so the task only reruns at once.
                        if (connection.idleAtNs + longestIdleDurationNs != now) {
                            return 0;
                        }
                        // The connection is flagged and removed while locked, so no new exchange
                        // can pick it up. The socket is closed after the lock is released.
                        connection.noNewExchanges = true;
                        target.connections.remove(connection);
                    }

                    Socket socket = connection.socket;
                    Preconditions.checkNotNull(socket);
                    SockClientAccessor.closeQuietly(socket);

                    if (target.connections.isEmpty()) {   //empty queue
                        // With the pool empty, every pending cleanup is cancelled.
                        target.cleanupQueue.cancelAll();
                    }

                    // Cleanup again immediately.
                    return 0;
                } else if (idleConnectionCount > 0) {
                    // A connection will be ready to evict soon.
                    return target.keepAliveDurationNs - longestIdleDurationNs;
                } else if (inUseConnectionCount > 0) {
                    // All connections are in use; check again later.
                    return target.keepAliveDurationNs;
                } else {
                    // No connections, idle or in use.
                    return -1;
                }
            }
            default:
                ((Action) target).invoke();
                return -1L;
        }
    }

}
