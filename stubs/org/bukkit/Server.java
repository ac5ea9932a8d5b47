// Stand-in for a Bukkit server: a console server that loads the plug-in from plugin.yml and runs commands typed on standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    private final PluginManager pluginManager = new PluginManager();
    private final ServicesManager servicesManager = new ServicesManager();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, Player> players = new HashMap<>();
    private final PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);

    /**
     * Loads and enables the plug-in, then runs the input lines: "Name: /command args" as player
     * Name, "op Name", "stop", or a console command. One argument, a starting balance, adds a
     * "Vault" plug-in whose in-memory economy opens each account with it.
     */
    public static void main(String[] args) throws Exception {
        Server server = new Server();
        if (args.length > 0) {
            server.pluginManager.addPlugin("Vault", new Plugin());
            server.servicesManager.register(Economy.class, new Economy(Double.parseDouble(args[0])));
        }
        server.load();
        server.run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
    }

    @SuppressWarnings("unchecked")
    private void load() throws ReflectiveOperationException {
        // Only name, main and each command's usage are read; other plugin.yml keys that Bukkit
        // acts on, such as depend or permissions, are ignored.
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        String name = (String) description.get("name");
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        ((Map<String, Map<String, String>>) description.get("commands")).forEach((label, command) ->
                this.commands.put(label, new PluginCommand(command.get("usage"), plugin)));
        Logger logger = Logger.getAnonymousLogger();
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                Server.this.out.println("[" + record.getLevel() + "] [" + name + "] " + record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        this.pluginManager.addPlugin(name, plugin);
        // No onLoad is called before onEnable, unlike Bukkit.
        plugin.init(this, logger, this.commands);
        plugin.onEnable();
    }

    private void run(BufferedReader in) throws IOException {
        ConsoleCommandSender console = new ConsoleCommandSender(this.out);
        for (String line = in.readLine(); line != null && !line.equals("stop"); line = in.readLine()) {
            int colon = line.indexOf(": /");
            if (line.startsWith("op ")) {
                this.player(line.substring(3)).setOp(true);
            } else if (colon > 0) {
                this.dispatch(this.player(line.substring(0, colon)), line.substring(colon + 3));
            } else {
                this.dispatch(console, line);
            }
        }
    }

    /**
     * The player of that name, made on first sight.
     */
    private Player player(String name) {
        return this.players.computeIfAbsent(name, key -> new Player(key, this.out));
    }

    private void dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        PluginCommand command = this.commands.get(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
        } else {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    public PluginManager getPluginManager() {
        return this.pluginManager;
    }

    public ServicesManager getServicesManager() {
        return this.servicesManager;
    }

    /**
     * Prints once to standard output, unlike Bukkit, which sends the message to every online
     * player and returns how many received it.
     */
    public void broadcastMessage(String message) {
        this.out.println(message);
    }
}
