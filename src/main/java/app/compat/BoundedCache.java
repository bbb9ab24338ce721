/*
 * Keeps map entries in access order and evicts the least recently used entry once the size exceeds
 * maxSize.
 */
package app.compat;

import java.util.LinkedHashMap;
import java.util.Map;

// Least-recently-used map that keeps at most maxSize entries.
public final class BoundedCache extends LinkedHashMap<Object, Object> {
    public final long maxSize;

    public BoundedCache(long maxSize) {
        super(16, 0.75f, true);
        this.maxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
        // With maxSize 2, putting a third key drops the eldest.
        return size() > maxSize;
    }
}
