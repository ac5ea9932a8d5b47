// Stand-in for Vault's Economy: the in-memory economy of the stand-in server's "Vault" plug-in.
package net.milkbowl.vault.economy;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.OfflinePlayer;

public class Economy {

    private final Map<String, Double> balances = new HashMap<>();
    private final double startingBalance;

    public Economy(double startingBalance) {
        this.startingBalance = startingBalance;
    }

    public boolean has(OfflinePlayer player, double amount) {
        return this.balances.getOrDefault(player.getName(), this.startingBalance) >= amount;
    }

    /**
     * Refuses a negative amount and one over the balance.
     */
    public EconomyResponse withdrawPlayer(OfflinePlayer player, double amount) {
        double balance = this.balances.getOrDefault(player.getName(), this.startingBalance);
        if (amount < 0) {
            return new EconomyResponse(false, "Cannot withdraw negative funds");
        }
        if (amount > balance) {
            return new EconomyResponse(false, "Insufficient funds");
        }
        this.balances.put(player.getName(), balance - amount);
        return new EconomyResponse(true, null);
    }

    /**
     * Always Coins here; with Vault the name comes from the economy plug-in behind it.
     */
    public String currencyNamePlural() {
        return "Coins";
    }
}
