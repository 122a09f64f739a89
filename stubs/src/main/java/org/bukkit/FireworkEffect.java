// Stand-in for the Bukkit API (stubs/, see README): only what the plug-in calls.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

/** One firework burst: its shape, colours, fade colours, flicker and trail. */
public record FireworkEffect(Type type, List<Color> colors, List<Color> fades, boolean flicker, boolean trail) {

    public static Builder builder() {
        return new Builder();
    }

    public enum Type {
        BALL, BALL_LARGE, STAR, BURST, CREEPER
    }

    /** Collects an effect's parts; build() refuses an effect with no colour. */
    public static final class Builder {

        private Type type = Type.BALL;
        private final List<Color> colors = new ArrayList<>();
        private final List<Color> fades = new ArrayList<>();
        private boolean flicker;
        private boolean trail;

        public Builder with(Type type) {
            this.type = type;
            return this;
        }

        public Builder withColor(Iterable<Color> colors) {
            colors.forEach(this.colors::add);
            return this;
        }

        public Builder withFade(Iterable<Color> fades) {
            fades.forEach(this.fades::add);
            return this;
        }

        public Builder flicker(boolean flicker) {
            this.flicker = flicker;
            return this;
        }

        public Builder trail(boolean trail) {
            this.trail = trail;
            return this;
        }

        public FireworkEffect build() {
            if (colors.isEmpty()) {
                throw new IllegalStateException("A firework effect needs at least one color");
            }
            return new FireworkEffect(type, List.copyOf(colors), List.copyOf(fades), flicker, trail);
        }
    }
}
