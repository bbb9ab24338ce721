/*
 * Wraps a duration as a count of nanoseconds, fixed at construction.
 */
package app.compat;

public final class DurationValue {
    public final long nanos;

    public DurationValue(long nanos) {
        this.nanos = nanos;
    }
}
