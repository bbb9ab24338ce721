/*
 * Streams a tree of values to a Writer through Android's JsonWriter, recursing through add.
 * Booleans, numbers, strings, characters and enums become JSON scalars. Maps become objects, and
 * iterables and object arrays become arrays. Anything else is converted by an encoder and the
 * result is written in turn. Call finish after the last add to flush the output.
 */
package app.compat;

import java.io.IOException;
import java.io.Writer;
import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;

// Writes values as JSON; an encoder turns a value of its class into one JSON can hold (a map, list, string, ...).
public final class JsonWriter {
    public final android.util.JsonWriter output;
    public final Map<Class<?>, Function<Object, Object>> objectEncoders, valueEncoders;
    public final Function<Object, Object> fallbackEncoder;
    public final boolean ignoreNullValues;

    public JsonWriter(Writer writer, Map<Class<?>, Function<Object, Object>> objectEncoders,
            Map<Class<?>, Function<Object, Object>> valueEncoders, Function<Object, Object> fallbackEncoder,
            boolean ignoreNullValues) {
        this.output = new android.util.JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    public JsonWriter add(Object value) throws IOException {
        if (value == null) {
            output.nullValue();
        } else if (value instanceof Boolean b) {
            output.value(b);
        } else if (value instanceof Number n) {
            output.value(n);
        } else if (value instanceof CharSequence || value instanceof Character || value instanceof Enum) {
            // Enums are written through toString, which gives the constant's name unless the enum
            // overrides it.
            output.value(value.toString());
        } else if (value instanceof Map<?, ?> map) {
            output.beginObject();
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                // With ignoreNullValues set, a null entry writes neither a name nor a value;
                // otherwise it writes the name with null.
                if (entry.getValue() != null || !ignoreNullValues) {
                    // Keys go through String.valueOf, so a null key becomes the name "null".
                    output.name(String.valueOf(entry.getKey()));
                    add(entry.getValue());
                }
            }
            output.endObject();
        } else if (value instanceof Iterable<?> items) {
            output.beginArray();
            for (Object item : items) {
                add(item);
            }
            output.endArray();
        } else if (value instanceof Object[] items) {
            add(Arrays.asList(items));
        } else {
            // Lookups use the exact class, so a subclass without its own entry falls to
            // fallbackEncoder; objectEncoders take precedence over valueEncoders.
            Function<Object, Object> encoder = objectEncoders.get(value.getClass());
            if (encoder == null) {
                encoder = valueEncoders.getOrDefault(value.getClass(), fallbackEncoder);
            }
            // The encoder's result is written recursively, so an encoder must return a value that
            // eventually reaches a branch above; one that returns a value of its own class
            // recurses endlessly.
            add(encoder.apply(value));
        }
        return this;
    }

    public void finish() throws IOException {
        output.flush();
    }
}
