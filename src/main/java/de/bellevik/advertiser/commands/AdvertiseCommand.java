/*
 * Handles the advertise command for players. It checks the optional permission, shows usage when
 * no text is given, charges the configured price through the economy when payment is on, and
 * broadcasts the text wrapped in each layout line. Console use only logs a warning. Settings and
 * economy come from the plugin, and the economy is touched only on paths where payment is on.
 */
package de.bellevik.advertiser.commands;

import de.bellevik.advertiser.objects.Settings;
import de.bellevik.ceruslib.commandframework.Arguments;
import de.bellevik.ceruslib.commandframework.Command;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class AdvertiseCommand extends Command {

    private Settings settings;
    private Economy economy;

    public AdvertiseCommand(JavaPlugin plugin, String command, Settings settings, Economy economy) {
        super(plugin, command, settings.getPrefix(), settings.getNoPermission());
        this.settings = settings;
        this.economy = economy;
    }

    @Override
    public boolean onConsoleCommand(ConsoleCommandSender sender, org.bukkit.command.Command command, String label, Arguments arguments) {
        this.getPlugin().getLogger().warning("The /" + label + " command is for players only.");
        return true;
    }

    @Override
    public boolean onPlayerCommand(Player player, org.bukkit.command.Command command, String label, Arguments arguments) {
        if (this.settings.isPermissionNeeded() && !this.checkPermission(player, this.settings.getPermission()))
            return true;
        if (arguments.size() < 1) {
            player.sendMessage(this.getPrefix() + "/advertise <Your text here>");
            if (this.settings.isMoneyNeeded()) {
                player.sendMessage(this.getPrefix() + "You need to pay " + this.settings.getMoney() + " " + this.economy.currencyNamePlural() + " for an advertisement.");
            }
            return true;
        }
        // The balance is checked before withdrawing, and a failed withdrawal returns before
        // broadcasting, so the advert goes out only after the charge succeeded.
        if (this.settings.isMoneyNeeded()) {
            if (!this.economy.has(player, this.settings.getMoney())) {
                player.sendMessage(this.getPrefix() + this.settings.getNoMoney());
                return true;
            }
            EconomyResponse response = this.economy.withdrawPlayer(player, this.settings.getMoney());
            if (!response.transactionSuccess()) {
                player.sendMessage(this.getPrefix() + "§cError: " + response.errorMessage + " §8| §cPlease contact a server administrator.");
                this.getPlugin().getLogger().severe("Error while withdrawing money - " + player.getName() + ": " + response.errorMessage);
                return true;
            }
        }
        StringBuilder text = new StringBuilder();
        // Arguments are rejoined with single spaces, and substring(1) drops the leading space,
        // which is safe because at least one argument is guaranteed above. For example, Buy and
        // &aapples become " Buy &aapples" and then "Buy &aapples".
        for (int i = 0; i < arguments.size(); i++) {
            text.append(" ").append(arguments.get(i));
        }
        String advert = text.substring(1);
        // Each layout line becomes its own broadcast with the placeholders substituted. The advert
        // itself goes through translate, so & color codes typed by the player become colors.
        this.settings.getLayout().forEach(line ->
                this.getPlugin().getServer().broadcastMessage(
                        line.replace("{Advert}", this.settings.translate(advert))
                                .replace("{Prefix}", this.settings.getPrefix())
                                .replace("{Player}", player.getName())));
        player.sendMessage(this.getPrefix() + (this.settings.isMoneyNeeded() ?
                this.settings.getSuccess() + " §7(-" + this.settings.getMoney() + " " + this.economy.currencyNamePlural() + ")" :
                this.settings.getSuccess()));
        return true;
    }
}
