// Stand-in for the Bukkit server: a section of a configuration: keys in the order they were set, paths split at '.'.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection {
    /** The stored values: plain values and sections. */
    public final Map<String, Object> map = new LinkedHashMap<>();

    /** A path's keys; an empty segment names the section itself ("Lobby..x" is "Lobby.x"). */
    private static List<String> keys(String path) {
        List<String> keys = new ArrayList<>();
        for (String k : path.split("\\.")) {
            if (!k.isEmpty()) {
                keys.add(k);
            }
        }
        return keys;
    }

    private Object find(String path) {
        Object at = this;
        for (String k : keys(path)) {
            if (!(at instanceof ConfigurationSection)) {
                return null;
            }
            at = ((ConfigurationSection) at).map.get(k);
        }
        return at;
    }

    public boolean contains(String path) {
        return find(path) != null;
    }

    public void set(String path, Object value) {
        List<String> keys = keys(path);
        ConfigurationSection at = this;
        for (String k : keys.subList(0, keys.size() - 1)) {
            Object next = at.map.get(k);
            if (!(next instanceof ConfigurationSection)) {
                next = new ConfigurationSection();
                at.map.put(k, next);
            }
            at = (ConfigurationSection) next;
        }
        String last = keys.get(keys.size() - 1);
        if (value == null) {
            at.map.remove(last);
        } else {
            at.map.put(last, value);
        }
    }

    public String getString(String path) {
        Object v = find(path);
        return v == null || v instanceof ConfigurationSection ? null : String.valueOf(v);
    }

    public int getInt(String path) {
        Object v = find(path);
        return v instanceof Number ? ((Number) v).intValue() : 0;
    }

    public ConfigurationSection getConfigurationSection(String path) {
        Object v = find(path);
        return v instanceof ConfigurationSection ? (ConfigurationSection) v : null;
    }

    /**
     * The deep flag is ignored, so only this section's own keys come back, while Bukkit with true
     * also lists nested paths such as a.b.
     */
    public Set<String> getKeys(boolean deep) {
        return new LinkedHashSet<>(map.keySet());
    }
}
