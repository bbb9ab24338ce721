package app.compat;

public final class DurationMath {
    // A duration in nanoseconds.
    public static long toDuration(long value, DurationUnitKind unit) {
        return Math.multiplyExact(value, unit.nanos);
    }
}
