/*
 * Pairs an integer kind code with an arbitrary host object, both fixed at construction.
 */
package app.compat;

public final class CallbackAdapter {
    public final int kind;
    public final Object host;

    public CallbackAdapter(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }
}
