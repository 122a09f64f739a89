// Stand-in for the Bukkit API (stubs/, see README): only what the plug-in calls.
package org.bukkit;

import java.util.Arrays;

import org.bukkit.enchantments.Enchantment;

/** Finds the server's entries of one kind by key; null when the key names none. */
public interface Registry<T extends Keyed> {

    Registry<Enchantment> ENCHANTMENT = of(Enchantment.values());
    Registry<Particle> PARTICLE_TYPE = of(Particle.values());

    T get(NamespacedKey key);

    private static <T extends Keyed> Registry<T> of(T[] entries) {
        return key -> Arrays.stream(entries).filter(entry -> entry.getKey().equals(key)).findFirst().orElse(null);
    }
}
