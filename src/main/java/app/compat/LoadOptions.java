/*
 * Option map whose get falls back to the option's own default value when that option has no stored
 * entry.
 */
package app.compat;

import java.util.HashMap;
import java.util.Map;

public final class LoadOptions {
    public final Map<VideoOptions, Object> values = new HashMap<>();

    public Object get(VideoOptions option) {
        return values.getOrDefault(option, option.defaultValue);
    }
}
