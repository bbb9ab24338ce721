/*
 * Bundles three untyped objects with an integer kind code, all set once at construction.
 */
package app.compat;

public final class CompatHolder {
    public final Object first, second, third;
    public final int kind;

    public CompatHolder(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }
}
