// Stand-in for the Bukkit API (stubs/, see README): only what the plug-in calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/** A plug-in: its logger, and its config.yml in the data folder that the host hands it. */
public abstract class JavaPlugin {

    private File dataFolder;
    private YamlConfiguration config;

    /** Called by the host before onEnable, as a server's plug-in loader would. */
    void init(File dataFolder) {
        this.dataFolder = dataFolder;
    }

    public void onEnable() {
    }

    public Logger getLogger() {
        return Logger.getLogger(getClass().getName());
    }

    /** config.yml from the data folder, read on the first call; empty when there is none. */
    public FileConfiguration getConfig() {
        if (config == null) {
            config = new YamlConfiguration();
            var file = configFile();
            try {
                if (file.isFile()) {
                    config.loadFromString(Files.readString(file.toPath()));
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return config;
    }

    /** Copies the jar's config.yml into the data folder unless one is there already. */
    public void saveDefaultConfig() {
        var file = configFile();
        if (file.exists()) {
            return;
        }
        try (var in = getClass().getResourceAsStream("/config.yml")) {
            Files.createDirectories(dataFolder.toPath());
            Files.copy(in, file.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private File configFile() {
        return new File(dataFolder, "config.yml");
    }
}
