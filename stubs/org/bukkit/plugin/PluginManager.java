// Stand-in for Bukkit's PluginManager: the loaded plug-ins by name.
package org.bukkit.plugin;

import java.util.HashMap;
import java.util.Map;

public class PluginManager {

    private final Map<String, Plugin> plugins = new HashMap<>();

    public void addPlugin(String name, Plugin plugin) {
        this.plugins.put(name, plugin);
    }

    public Plugin getPlugin(String name) {
        return this.plugins.get(name);
    }
}
