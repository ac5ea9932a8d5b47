/*
 * Adapts Bukkit's command executor into separate callbacks for players, the console and any other
 * sender, each receiving the raw arguments wrapped in an Arguments object. Subclasses override the
 * callbacks they need, and the defaults do nothing and report success. The prefix and
 * no-permission message set at construction feed checkPermission, and register binds the instance
 * as executor for its command name.
 */
package de.bellevik.ceruslib.commandframework;

import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Command implements CommandExecutor {

    private String prefix, noPermsMessage;
    private JavaPlugin plugin;
    private String command;

    public Command(JavaPlugin plugin, String command) {
        this.plugin = plugin;
        this.command = command;
    }

    public Command(JavaPlugin plugin, String command, String prefix) {
        this.plugin = plugin;
        this.command = command;
        this.prefix = prefix;
    }

    public Command(JavaPlugin plugin, String command, String prefix, String noPermsMessage) {
        this.plugin = plugin;
        this.command = command;
        this.prefix = prefix;
        this.noPermsMessage = noPermsMessage;
    }

    @Override
    public boolean onCommand(CommandSender commandSender, org.bukkit.command.Command command, String label, String[] args) {
        // Player is tested first; command blocks and other senders that are neither fall through
        // to the unidentified handler.
        if (commandSender instanceof Player) {
            return this.onPlayerCommand((Player) commandSender, command, label, new Arguments(args));
        } else if (commandSender instanceof ConsoleCommandSender) {
            return this.onConsoleCommand((ConsoleCommandSender) commandSender, command, label, new Arguments(args));
        }
        return this.onUnidentifiedCommand(commandSender, command, label, new Arguments(args));
    }

    public boolean onConsoleCommand(ConsoleCommandSender sender, org.bukkit.command.Command command, String label, Arguments arguments) {
        return true;
    }

    public boolean onUnidentifiedCommand(CommandSender sender, org.bukkit.command.Command command, String label, Arguments arguments) {
        return true;
    }

    public boolean onPlayerCommand(Player player, org.bukkit.command.Command command, String label, Arguments arguments) {
        return true;
    }

    /**
     * Passes when the player holds any one of the given permissions. Otherwise one message is
     * sent: the prefix (or nothing), then the configured text or a built-in fallback, then the
     * permissions joined with colored commas. For example, a and b give "a§8, §eb" after the
     * leading §e.
     */
    public boolean checkPermission(Player player, String... permissions) {
        for(String permission : permissions) {
            if(player.hasPermission(permission)) return true;
        }
        player.sendMessage((this.prefix == null ? "" : this.prefix) + (this.noPermsMessage == null ? "§cDu hast keine der folgenden Rechte: §e" : this.noPermsMessage + "§e") + String.join("§8, §e", permissions));
        return false;
    }

    public JavaPlugin getPlugin() {
        return plugin;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    /**
     * The command must be declared in the plugin's plugin.yml, otherwise Bukkit's getCommand
     * returns null here.
     */
    public void register() {
        this.plugin.getCommand(command).setExecutor(this);
    }
}
