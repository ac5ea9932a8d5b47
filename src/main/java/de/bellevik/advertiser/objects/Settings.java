/*
 * Holds the plugin's configuration: whether a permission and a payment are required, the price,
 * and the chat texts and broadcast layout. getDefault supplies the values written on first run.
 * The constructor converts & color codes in every text field to section-sign codes before storing
 * them, while the setters store values as given without that conversion. The command reuses the
 * same translate helper to color player adverts.
 */
package de.bellevik.advertiser.objects;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.ChatColor;

public class Settings {

    private boolean permissionNeeded;
    private String permission;
    private boolean moneyNeeded;
    private double money;

    private String prefix;
    private String noPermission;
    private String noMoney;
    private String success;
    private List<String> layout;

    /**
     * Defaults leave both permission and payment off, so the command works without Vault; the
     * price of 50 only matters once moneyNeeded is switched on. The layout's middle line carries
     * the {Prefix}, {Player} and {Advert} placeholders that the command fills in.
     */
    public static Settings getDefault() {
        return new Settings(
                false,
                "advertiser.advertise",
                false,
                50.0,
                "&6&lA&e&ldvertiser &8> &7",
                "&cYou do not have one of the following permissions: ",
                "&cYou do not have enough money.",
                "&aYour advertisement will be broadcasted!",
                Arrays.asList(
                        "&8&m---------------------------------------------",
                        "{Prefix}{Player}: {Advert}",
                        "&8&m---------------------------------------------"
                ));
    }

    public Settings(boolean permissionNeeded, String permission, boolean moneyNeeded, double money, String prefix, String noPermission, String noMoney, String success, List<String> layout) {
        this.permissionNeeded = permissionNeeded;
        this.permission = permission;
        this.moneyNeeded = moneyNeeded;
        this.money = money;
        this.prefix = this.translate(prefix);
        this.noPermission = this.translate(noPermission);
        this.noMoney = this.translate(noMoney);
        this.success = this.translate(success);
        // A new list is filled rather than keeping the one passed in, so the caller's list, which
        // may be a fixed-size Arrays.asList, is left untouched and this one can be changed.
        this.layout = new ArrayList<>();
        layout.forEach(line -> this.layout.add(this.translate(line)));
    }

    public String getPrefix() {
        return this.prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getNoPermission() {
        return this.noPermission;
    }

    public void setNoPermission(String noPermission) {
        this.noPermission = noPermission;
    }

    public String getNoMoney() {
        return this.noMoney;
    }

    public void setNoMoney(String noMoney) {
        this.noMoney = noMoney;
    }

    public String getSuccess() {
        return this.success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public List<String> getLayout() {
        return this.layout;
    }

    public void setLayout(List<String> layout) {
        this.layout = layout;
    }

    public boolean isPermissionNeeded() {
        return this.permissionNeeded;
    }

    public void setPermissionNeeded(boolean permissionNeeded) {
        this.permissionNeeded = permissionNeeded;
    }

    public String getPermission() {
        return this.permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public boolean isMoneyNeeded() {
        return this.moneyNeeded;
    }

    public void setMoneyNeeded(boolean moneyNeeded) {
        this.moneyNeeded = moneyNeeded;
    }

    public double getMoney() {
        return this.money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    /**
     * With & as the alternate code character, a pair such as &a becomes the section-sign color
     * code; an & not followed by a valid code character stays as it is.
     */
    public String translate(String toTranslate) {
        return ChatColor.translateAlternateColorCodes('&', toTranslate);
    }
}
