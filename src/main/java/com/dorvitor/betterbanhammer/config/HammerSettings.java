/*
 * Hammer item options; Settings keeps only known enchantments with levels above zero, in an
 * unmodifiable map.
 */
package com.dorvitor.betterbanhammer.config;

import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;

public record HammerSettings(Material material, boolean glint, boolean unbreakable, boolean staffOnly,
                             Map<Enchantment, Integer> enchantments) {
}
