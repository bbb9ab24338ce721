/*
 * Wraps a single Source reference, fixed at construction and never changed.
 */
package app.compat;

public final class Decorator {
    public final Source source;

    public Decorator(Source source) {
        this.source = source;
    }
}
