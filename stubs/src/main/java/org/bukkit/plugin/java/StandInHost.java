// Stand-in for a Paper server (stubs/, see README): loads the plug-in and plays its effects once.
package org.bukkit.plugin.java;

import com.dorvitor.betterbanhammer.BetterBanHammer;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Enables the plug-in, then, standing in for the rest of the plug-in, plays its effects once in a
 * stand-in world and prints the settings and what the world recorded.
 */
public final class StandInHost {

    private StandInHost() {
    }

    /** The data folder is the first argument, by default one under target/. */
    public static void main(String[] args) throws Exception {
        var dataFolder = new File(args.length > 0 ? args[0] : "target/server/plugins/BetterBanHammer");
        var plugin = (BetterBanHammer) enable(dataFolder);
        System.out.println("Settings read from " + new File(dataFolder, "config.yml") + ":");
        var settings = plugin.settings();
        for (var component : settings.getClass().getRecordComponents()) {
            System.out.println("  " + component.getName() + ": " + component.getAccessor().invoke(settings));
        }
        var world = new World();
        plugin.effects().play(new Location(world, 0, 64, 0));
        System.out.println("The world received:");
        world.recorded().forEach(line -> System.out.println("  " + line));
    }

    /** Creates the class that plugin.yml names as main, hands it its data folder and enables it. */
    public static JavaPlugin enable(File dataFolder) throws IOException, ReflectiveOperationException {
        var description = new YamlConfiguration();
        try (var in = StandInHost.class.getResourceAsStream("/plugin.yml")) {
            description.loadFromString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        var main = Class.forName(description.getString("main", ""));
        var plugin = (JavaPlugin) main.getDeclaredConstructor().newInstance();
        plugin.init(dataFolder);
        plugin.onEnable();
        return plugin;
    }
}
