// Stand-in for the Bukkit API (stubs/, see README): only what the plug-in calls.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * YAML values read by dotted path, such as targeted.enabled. The typed getters give the default
 * when the value is missing or of another kind.
 */
public class ConfigurationSection {

    protected Map<?, ?> values;

    protected ConfigurationSection(Map<?, ?> values) {
        this.values = values;
    }

    /** Null when the value is not a section. */
    public ConfigurationSection getConfigurationSection(String path) {
        return get(path) instanceof Map<?, ?> map ? new ConfigurationSection(map) : null;
    }

    /** Numbers and booleans as their text. */
    public String getString(String path, String def) {
        var text = text(get(path));
        return text != null ? text : def;
    }

    public boolean getBoolean(String path, boolean def) {
        return get(path) instanceof Boolean value ? value : def;
    }

    public int getInt(String path, int def) {
        return get(path) instanceof Number value ? value.intValue() : def;
    }

    public double getDouble(String path, double def) {
        return get(path) instanceof Number value ? value.doubleValue() : def;
    }

    /** The list's plain values as text; empty when there is no list. */
    public List<String> getStringList(String path) {
        var out = new ArrayList<String>();
        if (get(path) instanceof List<?> list) {
            list.stream().map(ConfigurationSection::text).filter(text -> text != null).forEach(out::add);
        }
        return out;
    }

    /** The list's map entries; empty when there is no list. */
    public List<Map<?, ?>> getMapList(String path) {
        var out = new ArrayList<Map<?, ?>>();
        if (get(path) instanceof List<?> list) {
            list.stream().filter(Map.class::isInstance).forEach(entry -> out.add((Map<?, ?>) entry));
        }
        return out;
    }

    /** This section's own keys in the file's order; the plug-in asks for no deeper ones. */
    public Set<String> getKeys(boolean deep) {
        var keys = new LinkedHashSet<String>();
        values.keySet().forEach(key -> keys.add(String.valueOf(key)));
        return keys;
    }

    private Object get(String path) {
        Object value = values;
        for (var part : path.split("\\.")) {
            value = value instanceof Map<?, ?> map ? map.get(part) : null;
        }
        return value;
    }

    /** A plain value's text; null for nothing, a section or a list. */
    private static String text(Object value) {
        return value == null || value instanceof Map || value instanceof List ? null : value.toString();
    }
}
