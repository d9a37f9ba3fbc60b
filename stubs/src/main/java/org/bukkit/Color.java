// Stand-in for the Bukkit server: an RGB colour.
package org.bukkit;

public final class Color {
    public static final Color BLACK = fromRGB(0, 0, 0);
    public static final Color RED = fromRGB(255, 0, 0);
    public static final Color ORANGE = fromRGB(255, 165, 0);
    public static final Color PURPLE = fromRGB(128, 0, 128);

    private final int rgb;

    private Color(int rgb) {
        this.rgb = rgb;
    }

    /**
     * Bukkit rejects components outside 0 to 255, but this stub checks no range.
     */
    public static Color fromRGB(int red, int green, int blue) {
        return new Color((red << 16) | (green << 8) | blue);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Color && ((Color) o).rgb == rgb;
    }

    @Override
    public int hashCode() {
        return rgb;
    }

    @Override
    public String toString() {
        return String.format("#%06X", rgb);
    }
}
