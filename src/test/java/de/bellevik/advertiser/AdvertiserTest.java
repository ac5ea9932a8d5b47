/*
 * Each test drives the whole plug-in through Server.main, typing command lines on standard input
 * and asserting on what was printed to standard output. Settings.json is deleted before every
 * test, so a first start writes the defaults and edit() then rewrites them by text replacement. A
 * number passed to run() reaches main as a starting balance and adds an economy; without it there
 * is none.
 */
package de.bellevik.advertiser;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * What the plug-in does, run on typed lines through the stand-in server as it loads the plug-in.
 */
class AdvertiserTest {

    /**
     * Relative to the working directory; the plug-in writes the same path, as the first test shows
     * by reading it after a start.
     */
    private static final File SETTINGS = new File("plugins/Advertiser/Settings.json");
    /**
     * The default prefix exactly as Settings.json stores it; each player reply and each advert
     * line begins with it.
     */
    private static final String PREFIX = "§6§lA§e§ldvertiser §8> §7";
    /**
     * Frames each broadcast advert, so its absence shows that nothing was broadcast.
     */
    private static final String LINE = "§8§m---------------------------------------------";

    @BeforeEach
    void deleteSettings() {
        // delete() just returns false when the file is absent.
        SETTINGS.delete();
    }

    /**
     * Starts the server with the given arguments, types the lines and returns what it printed.
     */
    private static String run(String lines, String... args) throws Exception {
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The appended stop ends the server's read loop after the typed lines.
        System.setIn(new ByteArrayInputStream((lines + "\nstop\n").getBytes(UTF_8)));
        // This must come before main, because the server wraps System.out in its own stream when
        // it is built and a later setOut would miss its output.
        System.setOut(new PrintStream(printed));
        try {
            Server.main(args);
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        return printed.toString(UTF_8);
    }

    /**
     * Edits Settings.json as a user would, after a first start has written it.
     */
    private static void edit(String from, String to) throws Exception {
        // With no file yet, an empty start lets the plug-in write the defaults first.
        if (!SETTINGS.exists()) {
            run("");
        }
        // String.replace leaves the file unchanged when from is absent, so a mistyped key shows up
        // only as a later failed assertion.
        Files.writeString(SETTINGS.toPath(), Files.readString(SETTINGS.toPath(), UTF_8).replace(from, to), UTF_8);
    }

    @Test
    void firstStartWritesDefaultsAndLaterStartReadsEdits() throws Exception {
        assertTrue(run("").contains("[INFO] [Advertiser] Default settings have been saved."));
        String json = Files.readString(SETTINGS.toPath(), UTF_8);
        assertTrue(json.contains("\"moneyNeeded\": false") && json.contains("\"prefix\": \"" + PREFIX + "\""));
        edit("§aYour advertisement will be broadcasted!", "Sent!");
        // The file now exists, so this start must not save defaults again and must send the edited
        // confirmation.
        String printed = run("Alice: /advertise hi");
        assertFalse(printed.contains("Default settings"));
        assertTrue(printed.contains("[Alice] " + PREFIX + "Sent!"));
    }

    @Test
    void advertIsBroadcastInTheLayout() throws Exception {
        // The typed &a arrives as §a, the advert sits between two LINEs, and then the sender alone
        // gets the confirmation.
        assertTrue(run("Alice: /advertise hello &aworld").contains(LINE + "\n" + PREFIX + "Alice: hello §aworld\n" + LINE
                + "\n[Alice] " + PREFIX + "§aYour advertisement will be broadcasted!\n"));
    }

    @Test
    void usageWithoutTextNamesThePrice() throws Exception {
        edit("\"moneyNeeded\": false", "\"moneyNeeded\": true");
        // A balance of 100 adds the economy; the reply names the default price, 50.0.
        String printed = run("Alice: /advertise", "100");
        assertTrue(printed.contains("[Alice] " + PREFIX + "/advertise <Your text here>\n[Alice] " + PREFIX
                + "You need to pay 50.0 Coins for an advertisement.\n"));
        assertFalse(printed.contains(LINE));
    }

    @Test
    void consoleIsWarned() throws Exception {
        String printed = run("advertise hi");
        assertTrue(printed.contains("[WARNING] [Advertiser] The /advertise command is for players only."));
        assertFalse(printed.contains(LINE));
    }

    @Test
    void permissionIsNeededUntilOperator() throws Exception {
        edit("\"permissionNeeded\": false", "\"permissionNeeded\": true");
        String printed = run("Bob: /advertise hi");
        assertTrue(printed.contains("[Bob] " + PREFIX + "§cYou do not have one of the following permissions: §eadvertiser.advertise"));
        assertFalse(printed.contains(LINE));
        // A fresh start keeps no operator from the last one, so op Bob is typed before his
        // command.
        assertTrue(run("op Bob\nBob: /advertise hi").contains(PREFIX + "Bob: hi"));
    }

    @Test
    void paidAdvertWithdrawsThePriceOrIsRefused() throws Exception {
        edit("\"moneyNeeded\": false", "\"moneyNeeded\": true");
        // Balance 70 and price 50: the first advert leaves 20, so the second, 50 over 20, is
        // refused.
        String printed = run("Alice: /advertise one\nAlice: /advertise two", "70");
        assertTrue(printed.contains(PREFIX + "Alice: one\n" + LINE + "\n[Alice] " + PREFIX
                + "§aYour advertisement will be broadcasted! §7(-50.0 Coins)\n[Alice] " + PREFIX + "§cYou do not have enough money.\n"));
        assertFalse(printed.contains("Alice: two"));
        // A price of -5.0 makes the economy refuse the withdrawal; the player sees its message and
        // the log records it at SEVERE.
        edit("\"money\": 50.0", "\"money\": -5.0");
        printed = run("Alice: /advertise three", "70");
        assertTrue(printed.contains("[Alice] " + PREFIX + "§cError: Cannot withdraw negative funds"));
        assertTrue(printed.contains("[SEVERE] [Advertiser] Error while withdrawing money - Alice: Cannot withdraw negative funds"));
        assertFalse(printed.contains(LINE));
    }

    @Test
    void withoutVaultTheCommandIsNotRegistered() throws Exception {
        edit("\"moneyNeeded\": false", "\"moneyNeeded\": true");
        String printed = run("Alice: /advertise hi");
        assertTrue(printed.contains("[SEVERE] [Advertiser] Please install Vault or disable \"moneyNeeded\" in the config."));
        // The bare usage, without the prefix, is what the server prints when the command's
        // executor answers false.
        assertTrue(printed.contains("[Alice] /advertise <text>"));
        assertFalse(printed.contains(LINE));
    }
}
