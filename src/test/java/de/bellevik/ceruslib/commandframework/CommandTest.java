/*
 * Drives the framework's Command through a PluginCommand. A block sender, neither player nor
 * console, gets no output, not even the usage printed when the executor answers false. A
 * non-operator then fails checkPermission for two nodes and is told both in German, joined by §8,
 * .
 */
package de.bellevik.ceruslib.commandframework;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class CommandTest {

    @Test
    void otherSendersGetNoAnswerAndBuiltInMessageListsPermissions() {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream out = new PrintStream(printed, true, UTF_8);
        Command command = new Command(null, "advertise");
        // The null plugin is never used, since setExecutor replaces it before execute.
        PluginCommand pluginCommand = new PluginCommand("/advertise <text>", null);
        pluginCommand.setExecutor(command);
        pluginCommand.execute(new CommandSender("Block", out), "advertise", new String[] {"hi"});
        assertEquals("", printed.toString(UTF_8));
        // Bob is no operator, and non-operators hold no permission here, so both nodes fail.
        assertFalse(command.checkPermission(new Player("Bob", out), "a.one", "a.two"));
        assertEquals("[Bob] §cDu hast keine der folgenden Rechte: §ea.one§8, §ea.two\n", printed.toString(UTF_8));
    }
}
