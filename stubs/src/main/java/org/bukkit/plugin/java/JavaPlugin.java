package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;

/**
 * Stand-in for the Bukkit API: the base of a plug-in's main class. JavaPluginLoader sets its
 * name, version, commands and data folder from plugin.yml.
 */
public class JavaPlugin implements CommandExecutor {
	String name;
	String version;
	File dataFolder;
	Server server;
	final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private FileConfiguration config;

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			System.out.println("Could not save config.yml of " + this + ": " + e);
		}
	}

	public void reloadConfig() {
		// This stub keeps one FileConfiguration across reloads, so defaults added earlier survive;
		// Bukkit builds a new one and takes defaults from the jar's config.yml.
		if (config == null) {
			config = new FileConfiguration();
		}
		try {
			config.load(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			System.out.println("Could not load config.yml of " + this + ": " + e);
		}
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public Server getServer() {
		return server;
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}

	@Override
	public String toString() {
		return name + " v" + version;
	}
}
