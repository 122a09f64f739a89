/*
 * Static helpers that Settings uses to turn loose YAML values into typed ones; on bad input they
 * give an empty section, null, a shorter list or a fallback instead of throwing.
 */
package com.dorvitor.betterbanhammer.config;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.logging.Logger;

import org.bukkit.Color;
import org.bukkit.Keyed;
import org.bukkit.NamespacedKey;
import org.bukkit.Registry;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;

final class Parse {

    private Parse() {
    }

    /**
     * A missing section becomes an empty in-memory YamlConfiguration, so callers can read keys
     * with their defaults and need no null checks.
     */
    static ConfigurationSection section(ConfigurationSection parent, String name) {
        var found = parent.getConfigurationSection(name);
        return found != null ? found : new YamlConfiguration();
    }

    static NamespacedKey key(String input) {
        // Bare names get the minecraft namespace; text that is no valid key gives null, since
        // fromString returns null for it and minecraft throws.
        var text = input.trim().toLowerCase(Locale.ROOT);
        try {
            return text.contains(":") ? NamespacedKey.fromString(text) : NamespacedKey.minecraft(text);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    static List<Color> colors(List<String> raw, Logger log, String path) {
        var out = new ArrayList<Color>();
        for (var entry : raw) {
            // One leading '#' is optional and exactly six hex digits are required: '#FFAA00' gives
            // 0xFFAA00, while 'FFF' or 'GGGGGG' is logged and skipped, so the result can be
            // shorter than raw.
            var hex = entry.trim().replaceFirst("^#", "");
            try {
                if (hex.length() != 6) {
                    throw new IllegalArgumentException(hex);
                }
                out.add(Color.fromRGB(Integer.parseInt(hex, 16)));
            } catch (IllegalArgumentException e) {
                log.warning("Ignoring invalid color '" + entry + "' in " + path + ", expected a hex color like #FFAA00");
            }
        }
        return out;
    }

    /**
     * An unparsable name or an unregistered key gives null.
     */
    static <T extends Keyed> T lookup(Registry<T> registry, String name) {
        var key = key(name);
        return key == null ? null : registry.get(key);
    }

    /**
     * A quoted YAML value such as '2' is a String, not a Number, so it gives the fallback.
     */
    static double number(Object value, double fallback) {
        return value instanceof Number number ? number.doubleValue() : fallback;
    }
}
