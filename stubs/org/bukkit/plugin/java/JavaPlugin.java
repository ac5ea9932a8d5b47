// Stand-in for Bukkit's JavaPlugin: the stand-in server hands it what it needs through init.
package org.bukkit.plugin.java;

import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin extends Plugin implements CommandExecutor {

    private Server server;
    private Logger logger;
    private Map<String, PluginCommand> commands;

    public void init(Server server, Logger logger, Map<String, PluginCommand> commands) {
        this.server = server;
        this.logger = logger;
        this.commands = commands;
    }

    /**
     * Null for a command that plugin.yml lacks.
     */
    public PluginCommand getCommand(String name) {
        return this.commands.get(name);
    }

    public Logger getLogger() {
        return this.logger;
    }

    public Server getServer() {
        return this.server;
    }

    public void onEnable() {
    }

    /**
     * A command with no executor of its own ends here, and its sender gets the usage.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }
}
