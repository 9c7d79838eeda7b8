/*
 * Plugin entry point. On enable it connects the antispawnegg command to the reload executor,
 * registers the egg listener, and fills config.yml with default messages, world names and per-mob
 * flags. On disable it only logs.
 */
package net.velvelia;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Spawnegg extends JavaPlugin{
	
	
	private MyReloadCommandExecutor myReloadExecutor;	
	
	
	/**
	 * Built when the plugin object is constructed, with this passed in so the listener can later
	 * read config through getConfig.
	 */
	public final MySpawnEggListener eggListener = new MySpawnEggListener(this);
	
	
	public void onEnable(){
		
		// Saves the config as loaded, before any defaults are added. The second save below writes
		// the defaults.
		saveConfig();
			

		myReloadExecutor = new MyReloadCommandExecutor(this);
				
		// getCommand returns null unless plugin.yml declares this command, so that declaration is
		// required.
		getCommand("antispawnegg").setExecutor(myReloadExecutor);
		System.out.println(toString() + " enabled");		
		PluginManager pm = getServer().getPluginManager();
		// Events reach the listener from here on, and the defaults are added just after. The
		// listener reads config per event, so it sees the defaults once onEnable finishes.
		pm.registerEvents(eggListener, this);	
		FileConfiguration cfg = getConfig();
		
		cfg.addDefault("Header.Message", "[AntiSpawnEgg]");
		cfg.addDefault("Header.Color", "BLUE");
		cfg.addDefault("Message.Message", "You are not allowed to use spawn eggs!");
		cfg.addDefault("Message.Color", "RED");
		cfg.addDefault("Worlds.world", "world");
		cfg.addDefault("Worlds.nether", "world_nether");
		cfg.addDefault("Worlds.otherworld1", "put_extra_world_here");
		cfg.addDefault("Worlds.otherworld2", "put_extra_world_here");
		cfg.addDefault("Worlds.otherworld3", "put_extra_world_here");
		cfg.addDefault("DisabledEggs.creeper", true);
		cfg.addDefault("DisabledEggs.skeleton", false);
		cfg.addDefault("DisabledEggs.zombie", true);
		cfg.addDefault("DisabledEggs.spider", true);
		cfg.addDefault("DisabledEggs.slime", true);
		cfg.addDefault("DisabledEggs.ghast", true);
		cfg.addDefault("DisabledEggs.zombiepigman", true);
		cfg.addDefault("DisabledEggs.enderman", true);
		cfg.addDefault("DisabledEggs.cavespider", true);
		cfg.addDefault("DisabledEggs.silverfish", true);
		cfg.addDefault("DisabledEggs.blaze", true);
		cfg.addDefault("DisabledEggs.magmacube", true);
		cfg.addDefault("DisabledEggs.pig", true);
		cfg.addDefault("DisabledEggs.sheep", true);
		cfg.addDefault("DisabledEggs.cow", true);
		cfg.addDefault("DisabledEggs.chicken", true);
		cfg.addDefault("DisabledEggs.squid", true);
		cfg.addDefault("DisabledEggs.wolf", true);
		cfg.addDefault("DisabledEggs.mooshroom", true);
		cfg.addDefault("DisabledEggs.ocelot", true);
		cfg.addDefault("DisabledEggs.villager", true);
		
		
		// copyDefaults fills each missing key with its default in the saved file and keeps any
		// value already set in config.yml.
		cfg.options().copyDefaults(true);
		
		saveConfig();
		
        
	}
	
	
	public void onDisable(){
	
		System.out.println(toString() + " disabled");
		
	}

}
