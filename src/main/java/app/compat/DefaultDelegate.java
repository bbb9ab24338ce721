/*
 * Provides one shared DefaultDelegate instance, created eagerly, through a static field.
 */
package app.compat;

public final class DefaultDelegate {
    public static final DefaultDelegate instance = new DefaultDelegate();
}
