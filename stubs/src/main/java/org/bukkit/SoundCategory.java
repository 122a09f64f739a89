// Stand-in for the Bukkit API (stubs/, see README): only what the plug-in calls.
package org.bukkit;

/** The volume slider a sound plays under. */
public enum SoundCategory {
    MASTER
}
