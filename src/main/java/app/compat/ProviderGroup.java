/*
 * Immutable bundle of seven objects: four sources, a task source, a state source and a holder. The
 * constructor sets each one once and runs no checks, so any of them may be null.
 */
package app.compat;

public final class ProviderGroup {
    public final Object firstSource, secondSource, thirdSource, fourthSource, taskSource, stateSource, holder;

    public ProviderGroup(Object firstSource, Object secondSource, Object thirdSource, Object fourthSource,
            Object taskSource, Object stateSource, Object holder) {
        this.firstSource = firstSource;
        this.secondSource = secondSource;
        this.thirdSource = thirdSource;
        this.fourthSource = fourthSource;
        this.taskSource = taskSource;
        this.stateSource = stateSource;
        this.holder = holder;
    }
}
