// Stand-in for the Bukkit API (stubs/, see README): a few particles of the real game.
package org.bukkit;

import java.util.Locale;

/** A particle type, keyed by its lower-case name; DUST needs a colour as extra data. */
public enum Particle implements Keyed {
    FLAME(false), EXPLOSION(false), CLOUD(false), DUST(true);

    private final boolean needsData;

    Particle(boolean needsData) {
        this.needsData = needsData;
    }

    boolean needsData() {
        return needsData;
    }

    @Override
    public NamespacedKey getKey() {
        return NamespacedKey.minecraft(name().toLowerCase(Locale.ROOT));
    }
}
