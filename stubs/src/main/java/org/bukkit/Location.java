// Stand-in for the Bukkit API (stubs/, see README): only what the plug-in calls.
package org.bukkit;

import java.util.Locale;

/** A point in a world, which may be null; add gives a new location. */
public record Location(World world, double x, double y, double z) {

    public World getWorld() {
        return world;
    }

    @Override
    public Location clone() {
        return new Location(world, x, y, z);
    }

    public Location add(double x, double y, double z) {
        return new Location(world, this.x + x, this.y + y, this.z + z);
    }

    @Override
    public String toString() {
        return String.format(Locale.ROOT, "(%.2f, %.2f, %.2f)", x, y, z);
    }
}
