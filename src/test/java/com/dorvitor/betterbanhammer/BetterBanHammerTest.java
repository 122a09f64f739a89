/*
 * Starts the plug-in twice through StandInHost in a temporary data folder. The first start must
 * write the jar's config.yml unchanged, log no warning and read the shipped values. The test then
 * edits the file on disk and starts a fresh plug-in on the same folder. That start must keep the
 * edited file and read its edits, falling back with one warning for the unknown material.
 */
package com.dorvitor.betterbanhammer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.plugin.java.StandInHost;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BetterBanHammerTest {

    @Test
    void writesTheJarsConfigReadsItAndRereadsItsEdits(@TempDir Path folder) throws Exception {
        // JavaPlugin.getLogger names its logger after the plug-in's class, so this handler sees
        // what the plug-in logs during both starts.
        var warnings = LoggedWarnings.on(Logger.getLogger(BetterBanHammer.class.getName()));
        var settings = ((BetterBanHammer) StandInHost.enable(folder.toFile())).settings();
        var config = folder.resolve("config.yml");
        try (var jar = BetterBanHammer.class.getResourceAsStream("/config.yml")) {
            assertEquals(new String(jar.readAllBytes(), StandardCharsets.UTF_8), Files.readString(config));
        }
        assertEquals(List.of(), warnings.messages());
        assertEquals(Material.MACE, settings.hammer().material());
        assertEquals(Map.of(Enchantment.DENSITY, 5, Enchantment.UNBREAKING, 3), settings.hammer().enchantments());
        assertEquals(List.of("1h", "7d"), settings.suggestions().durations());
        assertEquals(2, settings.effects().particles().bursts().size());

        Files.writeString(config, Files.readString(config)
                .replace("material: MACE", "material: SPOON")
                .replace("lightning: false", "lightning: true"));
        // saveDefaultConfig finds config.yml already there, so this start reads the edited text
        // instead of a new copy.
        var edited = ((BetterBanHammer) StandInHost.enable(folder.toFile())).settings();
        assertEquals(List.of("Unknown hammer material 'SPOON' in config.yml, using MACE"), warnings.messages());
        assertEquals(Material.MACE, edited.hammer().material());
        assertEquals(true, edited.effects().lightning());
    }
}
