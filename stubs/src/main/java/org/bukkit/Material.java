// Stand-in for the Bukkit API (stubs/, see README): two items and a block of the real game.
package org.bukkit;

import java.util.Arrays;
import java.util.Locale;

/** A kind of item or block; FIRE is a block that cannot be held. */
public enum Material {
    MACE(true), NETHERITE_AXE(true), FIRE(false);

    private final boolean item;

    Material(boolean item) {
        this.item = item;
    }

    public boolean isItem() {
        return item;
    }

    /** Finds a material by name in any case, with or without minecraft:; null when unknown. */
    public static Material matchMaterial(String name) {
        var text = name.trim().toUpperCase(Locale.ROOT).replaceFirst("^MINECRAFT:", "");
        return Arrays.stream(values()).filter(material -> material.name().equals(text)).findFirst().orElse(null);
    }
}
