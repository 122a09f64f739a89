// Stand-in for the Bukkit API (stubs/, see README): a world that shows nothing and keeps a log instead.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.bukkit.entity.Firework;

/** Keeps, in order and as text, each thing it is asked to do. */
public class World {

    private final List<String> recorded = new ArrayList<>();

    public List<String> recorded() {
        return List.copyOf(recorded);
    }

    public void strikeLightningEffect(Location at) {
        recorded.add("lightning effect at " + at);
    }

    public void playSound(Location at, String sound, SoundCategory category, float volume, float pitch) {
        recorded.add("sound " + sound + " (" + category + ", volume " + volume + ", pitch " + pitch + ") at " + at);
    }

    /** Refuses, as a server does, a particle that needs extra data. */
    public void spawnParticle(Particle particle, Location at, int count,
                              double offsetX, double offsetY, double offsetZ, double speed) {
        if (particle.needsData()) {
            throw new IllegalArgumentException(particle + " needs extra data");
        }
        recorded.add(String.format(Locale.ROOT, "particle %s x%d, offsets %.2f/%.2f/%.2f, speed %.2f at %s",
                particle, count, offsetX, offsetY, offsetZ, speed, at));
    }

    /** Spawns a firework, the one entity the plug-in asks for. */
    public <T> T spawn(Location at, Class<T> type) {
        return type.cast(new Firework(at, recorded::add));
    }
}
