// Stand-in for Bukkit's Player: operators hold every permission, other players none.
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender implements OfflinePlayer {

    private boolean op;

    public Player(String name, PrintStream out) {
        super(name, out);
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    public boolean hasPermission(String permission) {
        return this.op;
    }
}
