package app.compat;

public abstract class ScheduledTask {
    public final String name;
    public final boolean cancelable;

    /**
     * run returning -1 stops further runs. Any other value is a delay in nanoseconds, for example
     * 1_000_000 for 1 ms.
     */
    public ScheduledTask(String name, boolean cancelable) {
        this.name = name;
        this.cancelable = cancelable;
    }

    // Runs once; returns the delay in nanoseconds before the next run, or -1 for none.
    public abstract long run();
}
