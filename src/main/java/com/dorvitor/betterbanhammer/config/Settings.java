/*
 * Builds the whole configuration in one pass: read hands each top-level section to a private
 * builder, which reads keys with built-in defaults and uses Parse for names, colors and numbers. A
 * missing section reads as empty, so all of its keys take their defaults. Invalid values are
 * logged and replaced or dropped instead of thrown, and ranged numbers are clamped.
 */
package com.dorvitor.betterbanhammer.config;

import com.dorvitor.betterbanhammer.time.Durations;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Material;
import org.bukkit.Registry;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;

/**
 * The validated configuration, read once from the YAML into plain types.
 */
public record Settings(
        String language,
        HammerSettings hammer,
        DefaultSettings defaults,
        BanSettings ban,
        SuggestionSettings suggestions,
        EffectSettings effects
) {

    /**
     * language defaults to en and is not checked; only the builders that can reject a value take
     * the logger.
     */
    public static Settings read(FileConfiguration config, Logger log) {
        return new Settings(
                config.getString("language", "en"),
                hammer(Parse.section(config, "hammer"), log),
                defaults(Parse.section(config, "defaults"), log),
                ban(Parse.section(config, "ban")),
                new SuggestionSettings(
                        config.getStringList("suggestions.durations"),
                        config.getStringList("suggestions.reasons")),
                effects(Parse.section(config, "effects"), log));
    }

    private static HammerSettings hammer(ConfigurationSection section, Logger log) {
        var name = section.getString("material", "MACE");
        var material = Material.matchMaterial(name);
        // A name that matchMaterial cannot resolve, or a material with no item form, falls back to
        // MACE with a warning.
        if (material == null || !material.isItem()) {
            log.warning("Unknown hammer material '" + name + "' in config.yml, using MACE");
            material = Material.MACE;
        }
        var enchantments = new LinkedHashMap<Enchantment, Integer>();
        var listed = Parse.section(section, "enchantments");
        // Keys are enchantment names mapped to levels: 'sharpness: 5' adds sharpness at level 5,
        // while a zero, negative or non-numeric level is dropped silently and an unknown name
        // warns whatever its level.
        for (var key : listed.getKeys(false)) {
            var enchantment = Parse.lookup(Registry.ENCHANTMENT, key);
            var level = listed.getInt(key, 0);
            if (enchantment == null) {
                log.warning("Unknown enchantment '" + key + "' in config.yml");
            } else if (level > 0) {
                enchantments.put(enchantment, level);
            }
        }
        return new HammerSettings(material,
                section.getBoolean("glint", true),
                section.getBoolean("unbreakable", true),
                section.getBoolean("staff-only", true),
                Map.copyOf(enchantments));
    }

    private static DefaultSettings defaults(ConfigurationSection section, Logger log) {
        var raw = section.getString("duration", "permanent");
        var parsed = Durations.parse(raw);
        // An empty Optional means the text could not be read; it warns once here and the default
        // duration becomes permanent.
        if (parsed.isEmpty()) {
            log.warning("Ignoring invalid default duration '" + raw + "' in config.yml, using permanent");
        }
        return new DefaultSettings(parsed.orElse(Durations.PERMANENT),
                section.getString("reason", "Banned with the ban hammer"));
    }

    private static BanSettings ban(ConfigurationSection section) {
        var essentials = Parse.section(section, "essentials");
        // Any run-as value but console, in any case, means running as the player ('Console' gives
        // false, a typo gives true); a negative cooldown clamps to 0; Set.copyOf drops duplicate
        // world names; the targeted keys are dotted paths inside ban.
        return new BanSettings(
                essentials.getBoolean("enabled", true),
                !essentials.getString("run-as", "player").equalsIgnoreCase("console"),
                section.getBoolean("broadcast", true),
                section.getBoolean("cancel-damage", true),
                section.getBoolean("require-sneak", false),
                section.getBoolean("ip", false),
                section.getBoolean("consume", false),
                Math.max(0, section.getInt("cooldown", 0)),
                section.getBoolean("protect-operators", false),
                Set.copyOf(section.getStringList("disabled-worlds")),
                section.getBoolean("log", true),
                section.getBoolean("targeted.enabled", false),
                section.getBoolean("targeted.consume", true));
    }

    private static EffectSettings effects(ConfigurationSection section, Logger log) {
        return new EffectSettings(
                firework(Parse.section(section, "firework"), log),
                particles(Parse.section(section, "particles"), log),
                sounds(Parse.section(section, "sounds")),
                section.getBoolean("lightning", false));
    }

    private static FireworkSettings firework(ConfigurationSection section, Logger log) {
        var typeName = section.getString("type", "BALL_LARGE");
        FireworkEffect.Type type;
        try {
            // Trimming and upper-casing let ' ball_large ' match; an unknown name makes valueOf
            // throw and falls back to BALL_LARGE below.
            type = FireworkEffect.Type.valueOf(typeName.trim().toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException e) {
            log.warning("Unknown firework type '" + typeName + "' in config.yml, using BALL_LARGE");
            type = FireworkEffect.Type.BALL_LARGE;
        }
        var colors = Parse.colors(section.getStringList("colors"), log, "effects.firework.colors");
        // FireworkEffect needs at least one color, so an empty or all-invalid list gets two
        // built-in colors, while the fade colors may stay empty.
        if (colors.isEmpty()) {
            colors = List.of(Color.fromRGB(0xDFAB40), Color.fromRGB(0xDF6440));
        }
        // count is clamped to 1 to 10, so 0 becomes 1 and 25 becomes 10, and spread is clamped to
        // at least 0.
        return new FireworkSettings(section.getBoolean("enabled", true), type, colors,
                Parse.colors(section.getStringList("fade"), log, "effects.firework.fade"),
                section.getBoolean("flicker", true),
                section.getBoolean("trail", true),
                Math.max(1, Math.min(10, section.getInt("count", 2))),
                Math.max(0, section.getDouble("spread", 0.6)));
    }

    private static ParticleSettings particles(ConfigurationSection section, Logger log) {
        var bursts = new ArrayList<ParticleSettings.Burst>();
        // Each burst is a map; one with a missing or unknown type is logged and skipped, and the
        // rest keep their order.
        for (var entry : section.getMapList("bursts")) {
            var type = entry.get("type");
            // type can be any YAML value, so it is turned into text for the lookup; a missing one
            // logs as 'null'.
            var particle = type == null ? null : Parse.lookup(Registry.PARTICLE_TYPE, type.toString());
            if (particle == null) {
                log.warning("Unknown particle '" + type + "' in config.yml");
                continue;
            }
            // Parse.number accepts any Number, so count is clamped as a double and then cast: 12.7
            // becomes 12, 900 becomes 500, and a non-numeric count gives 10; spread and speed only
            // clamp negatives to 0.
            bursts.add(new ParticleSettings.Burst(particle,
                    (int) Math.max(1, Math.min(500, Parse.number(entry.get("count"), 10))),
                    Math.max(0, Parse.number(entry.get("spread"), 0.5)),
                    Math.max(0, Parse.number(entry.get("speed"), 0.1))));
        }
        return new ParticleSettings(section.getBoolean("enabled", true), List.copyOf(bursts));
    }

    private static SoundSettings sounds(ConfigurationSection section) {
        var cues = new ArrayList<SoundSettings.Cue>();
        for (var entry : section.getMapList("cues")) {
            var key = entry.get("key");
            // A cue without a key is skipped silently; the key is kept as text and not checked
            // against any sound registry.
            if (key == null) {
                continue;
            }
            // Volume and pitch default to 1, are not clamped, and are narrowed from double to
            // float.
            cues.add(new SoundSettings.Cue(key.toString(),
                    (float) Parse.number(entry.get("volume"), 1),
                    (float) Parse.number(entry.get("pitch"), 1)));
        }
        return new SoundSettings(section.getBoolean("enabled", true), List.copyOf(cues));
    }
}
