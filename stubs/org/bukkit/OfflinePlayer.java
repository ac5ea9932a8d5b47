// Stand-in for Bukkit's OfflinePlayer, the account side of a player.
package org.bukkit;

public interface OfflinePlayer {

    String getName();
}
