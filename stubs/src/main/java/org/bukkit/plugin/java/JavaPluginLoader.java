package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the Bukkit server's plug-in loader: reads plugin.yml from a plug-in jar, or from a
 * classes folder, and creates the main class in a class loader whose parent holds the stand-in.
 */
public class JavaPluginLoader {

	@SuppressWarnings("unchecked")
	public static JavaPlugin load(File source, File pluginsFolder, Server server) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { source.toURI().toURL() },
				JavaPlugin.class.getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main"))
				.getDeclaredConstructor().newInstance();
		plugin.name = (String) description.get("name");
		plugin.version = String.valueOf(description.get("version"));
		plugin.dataFolder = new File(pluginsFolder, plugin.name);
		plugin.server = server;
		Map<String, Map<String, Object>> commands = (Map<String, Map<String, Object>>) description.get("commands");
		if (commands != null) {
			for (Map.Entry<String, Map<String, Object>> command : commands.entrySet()) {
				plugin.commands.put(command.getKey(),
						new PluginCommand(command.getKey(), (String) command.getValue().get("usage"), plugin));
			}
		}
		return plugin;
	}
}
