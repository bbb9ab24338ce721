/*
 * Static guards that throw NullPointerException, each with its own message format, plus an
 * equality test that tolerates null.
 */
package app.compat;

/**
 * Null and equality checks that the library pieces and the API client call.
 */
public final class Preconditions {

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /**
     * The message names the parameter, so a null for name url reads "Parameter specified as
     * non-null is null: url".
     */
    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /**
     * Same check with the name leading instead, e.g. "url must not be null".
     */
    public static void checkNotNullValue(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }

    /**
     * Two nulls are equal; otherwise first.equals(second) decides, and it is called only when
     * first is non-null.
     */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
