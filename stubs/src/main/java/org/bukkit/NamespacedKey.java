// Stand-in for the Bukkit API (stubs/, see README): only what the plug-in calls.
package org.bukkit;

import java.util.regex.Pattern;

/** A key such as minecraft:sharpness that names an entry of a registry. */
public record NamespacedKey(String namespace, String key) {

    private static final Pattern NAMESPACE = Pattern.compile("[a-z0-9._-]+");
    private static final Pattern KEY = Pattern.compile("[a-z0-9._/-]+");

    /** Refuses a namespace or key with characters outside those allowed, as the API does. */
    public NamespacedKey {
        if (!valid(namespace, key)) {
            throw new IllegalArgumentException("Invalid key " + namespace + ":" + key);
        }
    }

    public static NamespacedKey minecraft(String key) {
        return new NamespacedKey("minecraft", key);
    }

    /** Reads namespace:key, or a bare key in the minecraft namespace; null for malformed text. */
    public static NamespacedKey fromString(String text) {
        var parts = text.split(":", -1);
        var namespace = parts.length == 2 ? parts[0] : "minecraft";
        var key = parts[parts.length - 1];
        return parts.length <= 2 && valid(namespace, key) ? new NamespacedKey(namespace, key) : null;
    }

    private static boolean valid(String namespace, String key) {
        return NAMESPACE.matcher(namespace).matches() && KEY.matcher(key).matches();
    }

    @Override
    public String toString() {
        return namespace + ":" + key;
    }
}
