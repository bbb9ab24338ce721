/*
 * Tracks pooled connections in a concurrent queue. For a single connection, it drops call
 * references whose targets were garbage collected and counts the remaining calls.
 */
package app.compat;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class IdleConnectionPool {
    public final int maxIdleConnections;
    public final long keepAliveDurationNs;
    public final ConcurrentLinkedQueue<PooledConnection> connections = new ConcurrentLinkedQueue<>();
    public final TaskQueue cleanupQueue = new TaskQueue();

    public IdleConnectionPool(int maxIdleConnections, long keepAliveDurationNs) {
        this.maxIdleConnections = maxIdleConnections;
        this.keepAliveDurationNs = keepAliveDurationNs;
    }

    // Drops the calls that were let go without being closed; returns how many are still live.
    public int pruneAndGetAllocationCount(PooledConnection connection, long now) {
        List<Reference<?>> calls = connection.calls;
        // A cleared reference means the connection is marked to take no new exchanges.
        if (calls.removeIf(call -> call.get() == null)) {
            connection.noNewExchanges = true;
            if (calls.isEmpty()) {
                // If no calls remain, idleAtNs is set a full keepAliveDurationNs before now, which
                // makes the connection look idle for the whole keep-alive period.
                connection.idleAtNs = now - keepAliveDurationNs;
            }
        }
        return calls.size();
    }

    public static final class TaskQueue {
        public final List<ScheduledTask> futureTasks = new ArrayList<>();

        public void cancelAll() {
            // Only tasks flagged as cancelable are dropped; the rest stay in the list.
            futureTasks.removeIf(task -> task.cancelable);
        }
    }
}
