/*
 * Pairs a source object with a holder object, both fixed at construction.
 */
package app.compat;

public final class ProviderPair {
    public final Object source, holder;

    public ProviderPair(Object source, Object holder) {
        this.source = source;
        this.holder = holder;
    }
}
