// Stand-in for the Bukkit API (stubs/, see README): only what the plug-in calls.
package org.bukkit;

/** Something a registry finds by its key. */
public interface Keyed {

    NamespacedKey getKey();
}
