/*
 * Plays Effects into the recording World stub and compares what it recorded, as text. The first
 * test plays twice at one point to check order and positions, and that a particle needing extra
 * data is skipped with a single warning. The second checks that a location without a world, or
 * settings with every part off, record and log nothing.
 */
package com.dorvitor.betterbanhammer.effects;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dorvitor.betterbanhammer.LoggedWarnings;
import com.dorvitor.betterbanhammer.config.EffectSettings;
import com.dorvitor.betterbanhammer.config.FireworkSettings;
import com.dorvitor.betterbanhammer.config.ParticleSettings;
import com.dorvitor.betterbanhammer.config.SoundSettings;

import java.util.List;
import java.util.logging.Logger;

import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.World;
import org.junit.jupiter.api.Test;

class EffectsTest {

    private final Logger log = Logger.getAnonymousLogger();
    private final LoggedWarnings warnings = LoggedWarnings.on(log);
    private final World world = new World();

    /** Everything on; spread 0 keeps the fireworks at the center, so a run's text is fixed. */
    private static EffectSettings settings(boolean on) {
        return new EffectSettings(
                new FireworkSettings(on, FireworkEffect.Type.BURST, List.of(Color.fromRGB(0xFF0000)), List.of(),
                        false, true, 2, 0),
                new ParticleSettings(on, List.of(new ParticleSettings.Burst(Particle.DUST, 5, 0, 0),
                        new ParticleSettings.Burst(Particle.FLAME, 3, 0.5, 0.1))),
                new SoundSettings(on, List.of(new SoundSettings.Cue("block.bell.use", 1, 1.5f))),
                on);
    }

    @Test
    void playsEverythingInOrderAndSkipsAParticleThatNeedsData() {
        var effects = new Effects(settings(true), log);
        effects.play(new Location(world, 1, 2, 3));
        effects.play(new Location(world, 1, 2, 3));
        // Sound, particles and fireworks land one block above the given point, at y 3, while the
        // lightning stays at y 2.
        var firework = "firework detonated at (1.00, 3.00, 3.00) with [FireworkEffect[type=BURST, colors=[#FF0000],"
                + " fades=[], flicker=false, trail=true]]";
        // Each play records lightning, sound, the FLAME burst and then two fireworks for count 2.
        // DUST leaves no line.
        var once = List.of(
                "lightning effect at (1.00, 2.00, 3.00)",
                "sound block.bell.use (MASTER, volume 1.0, pitch 1.5) at (1.00, 3.00, 3.00)",
                "particle FLAME x3, offsets 0.50/0.50/0.50, speed 0.10 at (1.00, 3.00, 3.00)",
                firework, firework);
        assertEquals(List.of(once, once), List.of(world.recorded().subList(0, 5), world.recorded().subList(5, 10)));
        // There is one warning for two plays, so DUST is reported once, not on each play.
        assertEquals(List.of("The particle DUST needs extra data and cannot be used in config.yml"),
                warnings.messages());
    }

    @Test
    void playsNothingWithoutAWorldOrWhenDisabled() {
        new Effects(settings(true), log).play(new Location(null, 0, 0, 0));
        new Effects(settings(false), log).play(new Location(world, 0, 0, 0));
        // Neither play reached the DUST burst: the enabled settings met a null world and the
        // disabled ones play nothing. So the warning comes from playing, not from building
        // Effects.
        assertEquals(List.of(), world.recorded());
        assertEquals(List.of(), warnings.messages());
    }
}
