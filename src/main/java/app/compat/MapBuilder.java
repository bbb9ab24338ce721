/*
 * Holder for one mutable hash map of arbitrary keys and values, exposed directly.
 */
package app.compat;

import java.util.HashMap;
import java.util.Map;

public final class MapBuilder {
    public final Map<Object, Object> entries = new HashMap<>();
}
