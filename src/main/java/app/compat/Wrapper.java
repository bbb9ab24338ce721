package app.compat;

/**
 * Keeps the object it is built with: a screen (the screens build one as they start), or a source that a
 * transformer wraps.
 */
public final class Wrapper {
    /**
     * Final: to hold a different object, build a new Wrapper.
     */
    public final Object value;

    public Wrapper(Object value) {
        this.value = value;
    }
}
