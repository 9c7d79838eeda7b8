package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;

/**
 * Stand-in for the Bukkit server, not the real one. Started in a folder holding plugins/, it loads
 * and enables each plugins/*.jar, then plays the host's part from console lines:
 * "command [args]", "join player world [permission...]", "as player command [args]",
 * "use player [typeId:durability]" and "stop".
 */
public class Server {
	private final File pluginsFolder;
	private final PluginManager pluginManager = new PluginManager();
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private final Map<String, Player> players = new HashMap<String, Player>();
	private final ConsoleCommandSender console = new ConsoleCommandSender() {
		public void sendMessage(String message) {
			System.out.println(message);
		}

		public boolean hasPermission(String permission) {
			return true;
		}
	};

	/**
	 * Unlike Bukkit, where Server is an interface that the server software implements, this stub
	 * is a class built on any folder, with load, enable, stop and handle there for tests to drive
	 * it.
	 */
	public Server(File folder) {
		pluginsFolder = new File(folder, "plugins");
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."));
		server.loadPlugins();
		server.enable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			try {
				server.handle(line);
			} catch (RuntimeException e) {
				System.out.println("Could not run \"" + line + "\": " + e);
			}
		}
		server.stop();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/** Loads each plugins/*.jar; none is enabled yet. */
	public List<JavaPlugin> loadPlugins() throws Exception {
		File[] jars = pluginsFolder.listFiles((folder, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			load(jar);
		}
		return plugins;
	}

	/** Loads one plug-in jar, or classes folder, with its data folder in plugins/. */
	public JavaPlugin load(File source) throws Exception {
		JavaPlugin plugin = JavaPluginLoader.load(source, pluginsFolder, this);
		plugins.add(plugin);
		return plugin;
	}

	public void enable() {
		for (JavaPlugin plugin : plugins) {
			plugin.onEnable();
		}
	}

	public void stop() {
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
	}

	/** Runs one console line other than "stop". */
	public void handle(String line) {
		String[] words = line.trim().split("\\s+");
		if (words[0].equals("join")) {
			players.put(words[1], new JoinedPlayer(words[1], words[2], Arrays.asList(words).subList(3, words.length)));
		} else if (words[0].equals("as")) {
			dispatch(player(words[1]), Arrays.copyOfRange(words, 2, words.length));
		} else if (words[0].equals("use")) {
			ItemStack item = null;
			if (words.length > 2) {
				String[] type = words[2].split(":");
				item = new ItemStack(Integer.parseInt(type[0]), Short.parseShort(type[1]));
			}
			PlayerInteractEvent event = new PlayerInteractEvent(player(words[1]), item);
			pluginManager.callEvent(event);
			System.out.println(event.isCancelled() ? "interact cancelled" : "interact allowed");
		} else if (!words[0].isEmpty()) {
			dispatch(console, words);
		}
	}

	private Player player(String name) {
		if (!players.containsKey(name)) {
			throw new IllegalArgumentException("no player " + name + " has joined");
		}
		return players.get(name);
	}

	private void dispatch(CommandSender sender, String[] words) {
		for (JavaPlugin plugin : plugins) {
			PluginCommand command = plugin.getCommand(words[0]);
			if (command != null) {
				command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
				return;
			}
		}
		sender.sendMessage("Unknown command.");
	}

	private static class JoinedPlayer implements Player {
		private final String name;
		private final World world;
		private final List<String> permissions;

		JoinedPlayer(String name, String world, List<String> permissions) {
			this.name = name;
			this.world = () -> world;
			this.permissions = permissions;
		}

		public void sendMessage(String message) {
			System.out.println("[" + name + "] " + message);
		}

		/**
		 * Only permissions named on the join line count here; Bukkit also applies permission
		 * defaults, such as those granted to operators.
		 */
		public boolean hasPermission(String permission) {
			return permissions.contains(permission);
		}

		public World getWorld() {
			return world;
		}
	}
}
