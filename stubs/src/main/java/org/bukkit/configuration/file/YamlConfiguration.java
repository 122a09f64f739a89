// Stand-in for the Bukkit API (stubs/, see README): reads YAML with SnakeYAML.
package org.bukkit.configuration.file;

import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** A configuration read from YAML text; a new one is empty. */
public class YamlConfiguration extends FileConfiguration {

    /** Takes the text's top-level map; text that holds no map leaves the configuration empty. */
    public void loadFromString(String text) {
        Object loaded = new Yaml().load(text);
        values = loaded instanceof Map<?, ?> map ? map : Map.of();
    }
}
