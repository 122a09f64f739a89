/*
 * Feeds YAML text to Settings.read and checks both the settings it builds and the exact warnings
 * it logs, in order. One case reads valid values through. One mixes bad entries to show which
 * warn, which fall back silently and which are dropped. One checks the defaults of an empty
 * configuration. JUnit builds a new instance for each test, so each test gets its own anonymous
 * logger and warnings never carry across tests.
 */
package com.dorvitor.betterbanhammer.config;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dorvitor.betterbanhammer.LoggedWarnings;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.junit.jupiter.api.Test;

class SettingsTest {

    private final Logger log = Logger.getAnonymousLogger();
    private final LoggedWarnings warnings = LoggedWarnings.on(log);

    /**
     * Parses YAML from a string, as config.yml is read, and hands it to Settings.read with this
     * test's logger.
     */
    private Settings read(String yaml) {
        var config = new YamlConfiguration();
        config.loadFromString(yaml);
        return Settings.read(config, log);
    }

    @Test
    void readsGoodValuesThrough() {
        // The material is lower case and keeps its minecraft: prefix, the firework type ' star '
        // carries spaces, and one enchantment key is namespaced while the other is bare. All of
        // them must resolve with no warning.
        var settings = read("""
                language: pt
                hammer: {material: 'minecraft:netherite_axe', glint: false, enchantments: {density: 2, 'minecraft:breach': 1}}
                defaults: {duration: 1d12h, reason: Spam}
                ban: {essentials: {run-as: CONSOLE}, cooldown: 30, disabled-worlds: [lobby], targeted: {enabled: true}}
                suggestions: {durations: [1h], reasons: [Spam]}
                effects:
                  lightning: true
                  firework: {type: ' star ', colors: ['#FF0000'], count: 3, spread: 1}
                  particles: {bursts: [{type: cloud, count: 5, spread: 0.2, speed: 0}]}
                  sounds: {cues: [{key: block.anvil.land, volume: 0.5, pitch: 2}]}
                """);
        assertEquals(List.of(), warnings.messages());
        assertEquals(new HammerSettings(Material.NETHERITE_AXE, false, true, true,
                Map.of(Enchantment.DENSITY, 2, Enchantment.BREACH, 1)), settings.hammer());
        // 1d12h is 86400 + 43200 = 129600 seconds.
        assertEquals(new DefaultSettings(129_600, "Spam"), settings.defaults());
        assertEquals(new BanSettings(true, false, true, true, false, false, false, 30, false, Set.of("lobby"),
                true, true, true), settings.ban());
        assertEquals(new SuggestionSettings(List.of("1h"), List.of("Spam")), settings.suggestions());
        assertEquals(new EffectSettings(
                new FireworkSettings(true, FireworkEffect.Type.STAR, List.of(Color.fromRGB(0xFF0000)), List.of(),
                        true, true, 3, 1),
                new ParticleSettings(true, List.of(new ParticleSettings.Burst(Particle.CLOUD, 5, 0.2, 0))),
                new SoundSettings(true, List.of(new SoundSettings.Cue("block.anvil.land", 0.5f, 2))),
                true), settings.effects());
    }

    @Test
    void fallsBackAndWarnsOnBadEntries() {
        // 'sharpness2' is a well-formed key that names no enchantment, while 'wind burst' holds a
        // space and cannot form a key at all, so both warn. density: 0 disappears without a
        // warning, and cooldown -5 becomes 0 silently.
        var settings = read("""
                hammer: {material: fire, enchantments: {sharpness2: 3, wind burst: 1, density: 0, breach: 4}}
                defaults: {duration: 1h 30m}
                ban: {cooldown: -5}
                effects:
                  firework: {type: rocket, colors: [red, '#12345'], fade: ['#GGGGGG', '00ff00'], count: 50}
                  particles: {bursts: [{type: nope}, {type: soul flame}, {count: 3}, {type: flame, count: many, spread: -1}]}
                  sounds: {cues: [{volume: 2}, {key: x.y}]}
                """);
        // The burst with no type warns with the text 'null'. The sound cue with no key is dropped
        // without any line here.
        assertEquals(List.of(
                "Unknown hammer material 'fire' in config.yml, using MACE",
                "Unknown enchantment 'sharpness2' in config.yml",
                "Unknown enchantment 'wind burst' in config.yml",
                "Ignoring invalid default duration '1h 30m' in config.yml, using permanent",
                "Unknown firework type 'rocket' in config.yml, using BALL_LARGE",
                "Ignoring invalid color 'red' in effects.firework.colors, expected a hex color like #FFAA00",
                "Ignoring invalid color '#12345' in effects.firework.colors, expected a hex color like #FFAA00",
                "Ignoring invalid color '#GGGGGG' in effects.firework.fade, expected a hex color like #FFAA00",
                "Unknown particle 'nope' in config.yml",
                "Unknown particle 'soul flame' in config.yml",
                "Unknown particle 'null' in config.yml"), warnings.messages());
        assertEquals(Material.MACE, settings.hammer().material());
        assertEquals(Map.of(Enchantment.BREACH, 4), settings.hammer().enchantments());
        assertEquals(0, settings.defaults().seconds());
        assertEquals(0, settings.ban().cooldownSeconds());
        var firework = settings.effects().firework();
        // With every colour bad, the list falls back to the two defaults an empty configuration
        // gets. '00ff00' is accepted as a fade without its '#'. The test expects count 50 to come
        // out as 10, and the spread, which is not given, as 0.6.
        assertEquals(new FireworkSettings(true, FireworkEffect.Type.BALL_LARGE,
                List.of(Color.fromRGB(0xDFAB40), Color.fromRGB(0xDF6440)), List.of(Color.fromRGB(0x00FF00)),
                true, true, 10, 0.6), firework);
        // Only the last burst survives. Its count 'many' is no number and is expected as 10, and
        // spread -1 as 0.
        assertEquals(List.of(new ParticleSettings.Burst(Particle.FLAME, 10, 0, 0.1)),
                settings.effects().particles().bursts());
        // {volume: 2} has no key and vanishes. x.y gets volume and pitch 1.
        assertEquals(List.of(new SoundSettings.Cue("x.y", 1, 1)), settings.effects().sounds().cues());
    }

    @Test
    void emptyConfigGivesTheDefaults() {
        // A new YamlConfiguration is empty, so every getter returns its default.
        var settings = Settings.read(new YamlConfiguration(), log);
        assertEquals(List.of(), warnings.messages());
        assertEquals("en", settings.language());
        assertEquals(new HammerSettings(Material.MACE, true, true, true, Map.of()), settings.hammer());
        assertEquals(new DefaultSettings(0, "Banned with the ban hammer"), settings.defaults());
        assertEquals(List.of(Color.fromRGB(0xDFAB40), Color.fromRGB(0xDF6440)), settings.effects().firework().colors());
    }
}
