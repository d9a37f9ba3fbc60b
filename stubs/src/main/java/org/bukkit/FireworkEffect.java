// Stand-in for the Bukkit server: a firework's effect and its builder.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

public final class FireworkEffect {
    public enum Type { BALL }

    private final boolean flicker, trail;
    private final Type type;
    private final List<Color> colors;

    private FireworkEffect(boolean flicker, boolean trail, Type type, List<Color> colors) {
        this.flicker = flicker;
        this.trail = trail;
        this.type = type;
        this.colors = colors;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String toString() {
        return type + colors.toString() + (flicker ? " flicker" : "") + (trail ? " trail" : "");
    }

    public static final class Builder {
        private boolean flicker, trail;
        private Type type = Type.BALL;
        private final List<Color> colors = new ArrayList<>();

        public Builder flicker(boolean flicker) {
            this.flicker = flicker;
            return this;
        }

        public Builder trail(boolean trail) {
            this.trail = trail;
            return this;
        }

        public Builder with(Type type) {
            this.type = type;
            return this;
        }

        public Builder withColor(Iterable<?> colors) {
            for (Object c : colors) {
                this.colors.add((Color) c);
            }
            return this;
        }

        /**
         * Bukkit throws IllegalStateException when no colour was added, but this stub builds an
         * effect with an empty colour list.
         */
        public FireworkEffect build() {
            return new FireworkEffect(flicker, trail, type, new ArrayList<>(colors));
        }
    }
}
