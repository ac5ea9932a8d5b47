// Stand-in for Bukkit's PluginCommand, a command that plugin.yml lists.
package org.bukkit.command;

import org.bukkit.plugin.java.JavaPlugin;

public class PluginCommand extends Command {

    private final String usage;
    private CommandExecutor executor;

    /**
     * Until an executor is set, the plug-in itself executes the command.
     */
    public PluginCommand(String usage, JavaPlugin plugin) {
        this.usage = usage;
        this.executor = plugin;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /**
     * The sender gets the plugin.yml usage when the executor answers false.
     */
    public void execute(CommandSender sender, String label, String[] args) {
        if (!this.executor.onCommand(sender, this, label, args)) {
            sender.sendMessage(this.usage);
        }
    }
}
