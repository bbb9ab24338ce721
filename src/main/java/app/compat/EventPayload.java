/*
 * Pairs a SessionEvent with an EventPriority, both set once at construction.
 */
package app.compat;

public final class EventPayload {
    public final SessionEvent event;
    public final EventPriority priority;

    public EventPayload(SessionEvent event, EventPriority priority) {
        this.event = event;
        this.priority = priority;
    }
}
