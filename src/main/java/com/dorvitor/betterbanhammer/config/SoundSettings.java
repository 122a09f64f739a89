/*
 * Sound cues keyed by plain text, with volume and pitch defaulting to 1.
 */
package com.dorvitor.betterbanhammer.config;

import java.util.List;

public record SoundSettings(boolean enabled, List<Cue> cues) {

    public record Cue(String key, float volume, float pitch) {
    }
}
