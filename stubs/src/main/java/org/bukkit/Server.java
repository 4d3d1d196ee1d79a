/*
 * Unlike Bukkit's Server, which is an interface that the game implements, this is a concrete class
 * with its own main, and players get permissions from its arguments.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

// Stand-in for the game server. main: loads the plug-in jar named first, puts the players named after it
// online (Alice, Bob:op, Carol:chatclearer.exempt,chatclearer.clear), enables the plug-in, runs each line
// of standard input as a command ("/cc" by the console, "Alice /cca" by Alice), then disables it.
public class Server {
	private final Map<String, Player> players = new LinkedHashMap<>();

	/**
	 * Returns nothing, unlike Bukkit's version, which returns how many recipients got the message.
	 */
	public void broadcastMessage(String message) {
		for (Player player : players.values()) {
			player.sendMessage(message);
		}
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public static void main(String[] args) throws Exception {
		File file = new File(args[0]);
		URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, Server.class.getClassLoader());
		PluginDescriptionFile description = new PluginDescriptionFile(loader.findResource("plugin.yml").openStream());
		Server server = new Server();
		for (String arg : Arrays.copyOfRange(args, 1, args.length)) {
			String[] player = arg.split(":", 2);
			Set<String> permissions = new HashSet<>(Arrays.asList(player.length > 1 ? player[1].split(",") : new String[0]));
			server.players.put(player[0], new Player(player[0], permissions, permissions.remove("op")));
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(server, file, description);
		plugin.onEnable();
		CommandSender console = new CommandSender("CONSOLE", null, true);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		Pattern command = Pattern.compile("(?:(\\S+) +)?/(\\S+) *(.*)");
		for (String line; (line = in.readLine()) != null;) {
			Matcher typed = command.matcher(line.trim());
			CommandSender sender = !typed.matches() ? null : typed.group(1) == null ? console : server.players.get(typed.group(1));
			if (sender == null) {
				System.out.println("Type /<command> or <online player> /<command>");
				continue;
			}
			String label = typed.group(2).toLowerCase();
			if (!description.getCommands().containsKey(label)) {
				sender.sendMessage("Unknown command. Type \"/help\" for help.");
			} else if (!plugin.onCommand(sender, new Command(label), label, typed.group(3).isEmpty() ? new String[0] : typed.group(3).split(" +"))) {
				Object usage = description.getCommands().get(label).getOrDefault("usage", "/<command>");
				for (String text : usage.toString().replace("<command>", label).split("\n")) {
					sender.sendMessage(text);
				}
			}
		}
		plugin.onDisable();
	}
}
