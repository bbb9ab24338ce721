package compat;

import java.util.concurrent.TimeUnit;

/**
 * Durations as the HTTP client takes them.
 */
public final class Durations {

    public static int toMillis(long amount, TimeUnit unit) {
        return (int) unit.toMillis(amount);
    }
}
