/*
 * Holds only an int kind, fixed when the object is built.
 */
package app.compat;

public final class ScheduleCallback {
    public final int kind;

    public ScheduleCallback(int kind) {
        this.kind = kind;
    }
}
