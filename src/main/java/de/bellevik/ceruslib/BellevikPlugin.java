package de.bellevik.ceruslib;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Base of the maker's plug-ins: enabling the plug-in runs onPluginEnable.
 */
public abstract class BellevikPlugin extends JavaPlugin {

    @Override
    public void onEnable() {
        this.onPluginEnable();
    }

    public abstract void onPluginEnable();
}
