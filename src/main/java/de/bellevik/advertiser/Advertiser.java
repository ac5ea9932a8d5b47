/*
 * Loads the plugin's JSON settings, writing the defaults first when the settings file does not
 * exist yet, and then registers the advertise command with those settings. When the settings
 * require payment, a Vault economy provider is looked up first. If none is found, the command is
 * never registered, so the economy handed to the command is null only when payment is off.
 */
package de.bellevik.advertiser;

import de.bellevik.advertiser.commands.AdvertiseCommand;
import de.bellevik.advertiser.objects.Settings;
import de.bellevik.ceruslib.BellevikPlugin;
import de.bellevik.ceruslib.config.JsonConfig;

import java.io.File;
import java.io.IOException;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.plugin.RegisteredServiceProvider;

public class Advertiser extends BellevikPlugin {

    private Economy economy;

    @Override
    public void onPluginEnable() {
        File settingsFile = new File("plugins//Advertiser//Settings.json");
        JsonConfig jsonConfig = new JsonConfig(settingsFile);
        // Only on first run, the folder and an empty file are created and the default settings are
        // written into it, so the read below finds values.
        if (!settingsFile.exists()) {
            try {
                new File("plugins//Advertiser").mkdirs();
                settingsFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                getLogger().severe("Could not save the default settings.");
            }
            try {
                jsonConfig.save(Settings.getDefault());
                getLogger().info("Default settings have been saved.");
            } catch (IOException e) {
                e.printStackTrace();
                getLogger().severe("Could not save the default settings.");
            }
        }
        getLogger().info(jsonConfig.get(Settings.class).getClass().getName());
        Settings settings = jsonConfig.get(Settings.class);
        // The short-circuit keeps setupEconomy from running when payment is off, which leaves the
        // economy field null.
        if (settings.isMoneyNeeded() && !this.setupEconomy()) {
            this.getLogger().severe("Please install Vault or disable \"moneyNeeded\" in the config.");
            return;
        }
        new AdvertiseCommand(this, "advertise", settings, this.economy).register();
    }

    private boolean setupEconomy() {
        if (this.getServer().getPluginManager().getPlugin("Vault") == null) {
            return false;
        }
        // Vault being loaded is not enough; some economy plugin must also have registered an
        // Economy service, or there is nothing to charge through.
        RegisteredServiceProvider<Economy> rsp = this.getServer().getServicesManager().getRegistration(Economy.class);
        if (rsp == null) {
            return false;
        }
        this.economy = rsp.getProvider();
        return this.economy != null;
    }
}
