/*
 * Lists duration units with their length in nanoseconds; SECONDS is the only unit.
 */
package app.compat;

public enum DurationUnitKind {
    SECONDS(1_000_000_000L);

    public final long nanos;

    DurationUnitKind(long nanos) {
        this.nanos = nanos;
    }
}
