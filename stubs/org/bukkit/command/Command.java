// Stand-in for Bukkit's Command; the stand-in server's commands are PluginCommands.
package org.bukkit.command;

public class Command {
}
