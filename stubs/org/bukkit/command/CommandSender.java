// Stand-in for Bukkit's CommandSender: its messages print as "[Name] text".
package org.bukkit.command;

import java.io.PrintStream;

public class CommandSender {

    private final String name;
    private final PrintStream out;

    public CommandSender(String name, PrintStream out) {
        this.name = name;
        this.out = out;
    }

    public String getName() {
        return this.name;
    }

    public void sendMessage(String message) {
        this.out.println("[" + this.name + "] " + message);
    }
}
