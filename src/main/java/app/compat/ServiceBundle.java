/*
 * Pairs a ServiceSource with a CompatHolder; both fields are final and set once.
 */
package app.compat;

public final class ServiceBundle {
    public final ServiceSource source;
    public final CompatHolder holder;

    public ServiceBundle(ServiceSource source, CompatHolder holder) {
        this.source = source;
        this.holder = holder;
    }
}
