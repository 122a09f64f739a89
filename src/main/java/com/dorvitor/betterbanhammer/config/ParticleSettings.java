/*
 * Particle bursts built by Settings, each with a count within 1 to 500 and a non-negative spread
 * and speed.
 */
package com.dorvitor.betterbanhammer.config;

import java.util.List;

import org.bukkit.Particle;

public record ParticleSettings(boolean enabled, List<Burst> bursts) {

    public record Burst(Particle particle, int count, double spread, double speed) {
    }
}
