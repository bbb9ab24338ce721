/*
 * Subclass that adds nothing to ProviderWrapper and only passes the holder up.
 */
package app.compat;

public final class ProviderWrapperApi26 extends ProviderWrapper {
    public ProviderWrapperApi26(LazyLockHolder holder) {
        super(holder);
    }
}
