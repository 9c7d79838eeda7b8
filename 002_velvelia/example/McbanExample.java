package net.velvelia;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Example: run in a server folder, it hands each plug-in that the stand-in server loads from
 * plugins/*.jar to McbanFileReader and prints the names in its backup.txt, one a line.
 */
public class McbanExample {
	public static void main(String[] args) throws Exception {
		for (JavaPlugin plugin : new Server(new File(".")).loadPlugins()) {
			for (String name : new McbanFileReader(plugin).getMcbans()) {
				System.out.println(name);
			}
		}
	}
}
