/*
 * Holds a named request payload made of raw bytes, a chunk array, a Source and an attribute map
 * that starts as null. putAttribute creates an EnumMap on first use. addAttributes keeps the first
 * map it is given and merges later maps into that one. toString returns the name.
 */
package app.compat;

import java.util.EnumMap;
import java.util.Map;

public final class RequestData {
    public final Source source;
    public final byte[] data;
    public RequestChunk[] chunks;
    public Map attributes;
    public final String name;

    public RequestData(String name, byte[] data, RequestChunk[] chunks, Source source) {
        this(name, data, chunks, source, 0);
        System.currentTimeMillis();
    }

    // The int argument is not used.
    public RequestData(String name, byte[] data, RequestChunk[] chunks, Source source, int i) {
        this.name = name;
        this.data = data;
        this.chunks = chunks;
        this.source = source;
        this.attributes = null;
    }

    public final void addAttributes(Map map) {
        if (map != null) {
            Map current = this.attributes;
            if (current == null) {
                // The caller's map is stored by reference, so later puts and merges also change
                // that map.
                this.attributes = map;
            } else {
                current.putAll(map);
            }
        }
    }

    public final void putAttribute(RequestKey requestKey, Object value) {
        if (this.attributes == null) {
            // This EnumMap accepts only RequestKey keys and throws NullPointerException for a null
            // key.
            this.attributes = new EnumMap(RequestKey.class);
        }
        this.attributes.put(requestKey, value);
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
