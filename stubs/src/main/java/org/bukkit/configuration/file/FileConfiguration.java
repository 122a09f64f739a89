// Stand-in for the Bukkit API (stubs/, see README): only what the plug-in calls.
package org.bukkit.configuration.file;

import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;

/** A configuration that a file holds; it starts empty. */
public abstract class FileConfiguration extends ConfigurationSection {

    protected FileConfiguration() {
        super(Map.of());
    }
}
