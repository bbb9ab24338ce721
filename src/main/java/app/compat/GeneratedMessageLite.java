/*
 * Keeps a concurrent registry from each message class to its default instance, filled by
 * registerDefaultInstance. Registering the same class again replaces the earlier instance.
 * Subclasses implement dynamicMethod, keyed by an integer mode.
 */
package app.compat;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class GeneratedMessageLite implements MessageType {
    public static final Map<Class<?>, GeneratedMessageLite> defaultInstances = new ConcurrentHashMap<>();

    public static void registerDefaultInstance(Class<?> type, GeneratedMessageLite instance) {
        defaultInstances.put(type, instance);
    }

    public abstract Object dynamicMethod(int mode);
}
