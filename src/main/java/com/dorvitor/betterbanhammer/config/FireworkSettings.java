/*
 * Firework options as built by Settings: count stays within 1 to 10, spread is never negative and
 * colors are never empty.
 */
package com.dorvitor.betterbanhammer.config;

import java.util.List;

import org.bukkit.Color;
import org.bukkit.FireworkEffect;

public record FireworkSettings(boolean enabled, FireworkEffect.Type type, List<Color> colors, List<Color> fades,
                               boolean flicker, boolean trail, int count, double spread) {
}
