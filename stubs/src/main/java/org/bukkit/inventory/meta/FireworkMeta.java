// Stand-in for the Bukkit API (stubs/, see README): only what the plug-in calls.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.FireworkEffect;

/** The effects a firework bursts into. */
public class FireworkMeta {

    private final List<FireworkEffect> effects = new ArrayList<>();

    public void clearEffects() {
        effects.clear();
    }

    public void addEffect(FireworkEffect effect) {
        effects.add(effect);
    }

    @Override
    public FireworkMeta clone() {
        var copy = new FireworkMeta();
        copy.effects.addAll(effects);
        return copy;
    }

    @Override
    public String toString() {
        return effects.toString();
    }
}
