/*
 * Gathers four SourceProviders, a TaskProvider, a StateProvider and a CompatHolder into one
 * object, so they can be passed around together. Every reference is set once in the constructor
 * and never reassigned, and none is checked for null.
 */
package app.compat;

public final class ComponentGraph {
    public final SourceProvider firstSource, secondSource, thirdSource, fourthSource;
    public final TaskProvider taskSource;
    public final StateProvider stateSource;
    public final CompatHolder holder;

    public ComponentGraph(SourceProvider firstSource, SourceProvider secondSource, SourceProvider thirdSource,
            SourceProvider fourthSource, TaskProvider taskSource, StateProvider stateSource, CompatHolder holder) {
        this.firstSource = firstSource;
        this.secondSource = secondSource;
        this.thirdSource = thirdSource;
        this.fourthSource = fourthSource;
        this.taskSource = taskSource;
        this.stateSource = stateSource;
        this.holder = holder;
    }
}
