// Stand-in for the Bukkit API (stubs/, see README): only what the plug-in calls.
package org.bukkit;

/** An RGB colour from 0x000000 to 0xFFFFFF, shown as #RRGGBB. */
public record Color(int rgb) {

    public Color {
        if ((rgb & ~0xFFFFFF) != 0) {
            throw new IllegalArgumentException("Color out of range: " + rgb);
        }
    }

    public static Color fromRGB(int rgb) {
        return new Color(rgb);
    }

    @Override
    public String toString() {
        return String.format("#%06X", rgb);
    }
}
