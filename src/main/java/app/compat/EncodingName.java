/*
 * Wraps an encoding's name as a string, fixed when the object is created.
 */
package app.compat;

public final class EncodingName {
    public final String name;

    public EncodingName(String name) {
        this.name = name;
    }
}
