// Stand-in for the Bukkit API (stubs/, see README): only what the plug-in calls.
package org.bukkit.entity;

import java.util.function.Consumer;

import org.bukkit.Location;
import org.bukkit.inventory.meta.FireworkMeta;

/** A spawned firework; detonating it tells its world where and with which effects. */
public class Firework {

    private final Location at;
    private final Consumer<String> world;
    private FireworkMeta meta = new FireworkMeta();

    public Firework(Location at, Consumer<String> world) {
        this.at = at;
        this.world = world;
    }

    /** A copy, so changes count only once set back. */
    public FireworkMeta getFireworkMeta() {
        return meta.clone();
    }

    public void setFireworkMeta(FireworkMeta meta) {
        this.meta = meta.clone();
    }

    public void detonate() {
        world.accept("firework detonated at " + at + " with " + meta);
    }
}
