package com.dorvitor.betterbanhammer.effects;

import com.dorvitor.betterbanhammer.config.EffectSettings;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadLocalRandom;
import java.util.logging.Logger;

import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.SoundCategory;
import org.bukkit.World;
import org.bukkit.entity.Firework;

/**
 * Cosmetic effects played at a location. Every element comes from
 * {@code config.yml}; a particle the server rejects disables itself with one
 * warning instead of throwing.
 */
public final class Effects {

    private final EffectSettings settings;
    private final Logger log;
    /** Particles this server rejected, so each one warns once and never again. */
    private final Set<String> rejected = ConcurrentHashMap.newKeySet();

    public Effects(EffectSettings settings, Logger log) {
        this.settings = settings;
        this.log = log;
    }

    /** Plays the configured effects around {@code origin} (one block above it). */
    public void play(Location origin) {
        var world = origin.getWorld();
        // A location without a world has nowhere to play, so nothing happens.
        if (world == null) {
            return;
        }
        // Sounds, particles and fireworks use the raised center. The lightning is effect-only,
        // strikes the origin itself and deals no damage.
        var center = origin.clone().add(0, 1, 0);
        if (settings.lightning()) {
            world.strikeLightningEffect(origin);
        }
        sounds(world, center);
        particles(world, center);
        fireworks(world, center);
    }

    private void sounds(World world, Location center) {
        var section = settings.sounds();
        if (!section.enabled()) {
            return;
        }
        for (var cue : section.cues()) {
            world.playSound(center, cue.key(), SoundCategory.MASTER, cue.volume(), cue.pitch());
        }
    }

    private void particles(World world, Location center) {
        var section = settings.particles();
        if (!section.enabled()) {
            return;
        }
        for (var burst : section.bursts()) {
            // Rejections are keyed by the particle's text form.
            var name = burst.particle().toString();
            if (rejected.contains(name)) {
                continue;
            }
            try {
                // The spread is used as the offset on all three axes.
                world.spawnParticle(burst.particle(), center, burst.count(),
                        burst.spread(), burst.spread(), burst.spread(), burst.speed());
            } catch (IllegalArgumentException failure) {
                // Particles that need data (dust colors, block states) cannot be
                // spawned without it, so they are rejected here.
                rejected.add(name);
                log.warning("The particle " + name + " needs extra data and cannot be used in config.yml");
            }
        }
    }

    private void fireworks(World world, Location center) {
        var section = settings.firework();
        if (!section.enabled()) {
            return;
        }
        // Built once and shared by every firework in this call.
        var effect = FireworkEffect.builder()
                .with(section.type())
                .withColor(section.colors())
                .withFade(section.fades())
                .flicker(section.flicker())
                .trail(section.trail())
                .build();
        var random = ThreadLocalRandom.current();
        // With spread 0.6, x and z vary by up to ±0.6 and y rises 0 to 0.6 above the center.
        for (var i = 0; i < section.count(); i++) {
            var spread = section.spread();
            var at = center.clone().add(
                    (random.nextDouble() - 0.5) * 2 * spread,
                    random.nextDouble() * spread,
                    (random.nextDouble() - 0.5) * 2 * spread);
            var firework = world.spawn(at, Firework.class);
            var meta = firework.getFireworkMeta();
            // A spawned firework may carry existing effects; clearing first leaves exactly the
            // configured one.
            meta.clearEffects();
            meta.addEffect(effect);
            firework.setFireworkMeta(meta);
            // Detonate immediately instead of letting it fly.
            firework.detonate();
        }
    }
}
