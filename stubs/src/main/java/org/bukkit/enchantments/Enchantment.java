// Stand-in for the Bukkit API (stubs/, see README): a few enchantments of the real game.
package org.bukkit.enchantments;

import java.util.Locale;

import org.bukkit.Keyed;
import org.bukkit.NamespacedKey;

/** An enchantment, keyed by its lower-case name in the minecraft namespace. */
public enum Enchantment implements Keyed {
    DENSITY, BREACH, WIND_BURST, UNBREAKING, MENDING;

    @Override
    public NamespacedKey getKey() {
        return NamespacedKey.minecraft(name().toLowerCase(Locale.ROOT));
    }
}
