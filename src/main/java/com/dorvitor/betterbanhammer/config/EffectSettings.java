package com.dorvitor.betterbanhammer.config;

/** Effect sub-settings: absent sections or keys fall back to built-in defaults. */
public record EffectSettings(FireworkSettings firework, ParticleSettings particles, SoundSettings sounds,
                             boolean lightning) {
}
