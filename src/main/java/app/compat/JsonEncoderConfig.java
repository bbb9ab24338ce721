/*
 * Bundles the settings a JsonWriter takes: per-class object and value encoders, a fallback encoder
 * for classes without an entry, and whether null map values are skipped. All four are stored as
 * given, and the maps are not copied.
 */
package app.compat;

import java.util.Map;
import java.util.function.Function;

public final class JsonEncoderConfig {
    public final Map<Class<?>, Function<Object, Object>> objectEncoders, valueEncoders;
    public final Function<Object, Object> fallbackEncoder;
    public final boolean ignoreNullValues;

    public JsonEncoderConfig(Map<Class<?>, Function<Object, Object>> objectEncoders,
            Map<Class<?>, Function<Object, Object>> valueEncoders, Function<Object, Object> fallbackEncoder,
            boolean ignoreNullValues) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }
}
