/*
 * Stops players from using chosen spawn eggs in the configured worlds and tells them why. onEnable
 * fills config.yml with default settings and registers the class as its own event listener.
 * onPlayerInteract then rereads that config on every interaction, so values loaded by the reload
 * command apply from the next click. A held item with id 383 is matched by durability against one
 * flag per creature; a set flag cancels the interaction and sends the configured message. Players
 * with antispawnegg.spawn, and worlds whose names match none of the Worlds entries, are left
 * alone.
 */
package net.velvelia;

import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The one object acts as both plugin and listener, so registerEvents in onEnable passes it twice
 * and the listener shares the plugin's config.
 */
public class Spawnegg extends JavaPlugin implements Listener {
	
	@Override
	public void onEnable() {
		// This writes the config as it is loaded before any defaults are added; the save at the
		// end of the method writes the defaults too.
		this.saveConfig();
		System.out.println(this.toString() + " enabled");
		getServer().getPluginManager().registerEvents(this, this);
		FileConfiguration cfg = getConfig();
        cfg.addDefault("Header.Message", "[AntiSpawnEgg]");
        // Both color values must be exact ChatColor constant names such as BLUE or RED, because
        // the listener calls ChatColor.valueOf on them; any other text makes valueOf throw
        // IllegalArgumentException when a blocked egg's message is built.
        cfg.addDefault("Header.Color", "BLUE");
        cfg.addDefault("Message.Message", "You are not allowed to use spawn eggs!");
        cfg.addDefault("Message.Color", "RED");
        // The listener compares these names to the player's world with String.equals, so matching
        // is exact and case-sensitive, and only these five slots are ever read.
        cfg.addDefault("Worlds.world", "world");
        cfg.addDefault("Worlds.nether", "world_nether");
        cfg.addDefault("Worlds.otherworld1", "put_extra_world_here");
        cfg.addDefault("Worlds.otherworld2", "put_extra_world_here");
        cfg.addDefault("Worlds.otherworld3", "put_extra_world_here");
        // True blocks that egg and false allows it; with these defaults every listed creature is
        // blocked except skeleton.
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
        cfg.addDefault("DisabledEggs.magma cube", true);
        cfg.addDefault("DisabledEggs.pig", true);
        cfg.addDefault("DisabledEggs.sheep", true);
        cfg.addDefault("DisabledEggs.cow", true);
        cfg.addDefault("DisabledEggs.chicken", true);
        cfg.addDefault("DisabledEggs.squid", true);
        cfg.addDefault("DisabledEggs.wolf", true);
        cfg.addDefault("DisabledEggs.mooshroom", true);
        cfg.addDefault("DisabledEggs.ocelot", true);
        cfg.addDefault("DisabledEggs.villager", true);
        // Without copyDefaults, the addDefault values would only act as in-memory fallbacks and
        // would never reach the file. With it, saveConfig writes any missing paths, and values
        // already in the file are kept.
        cfg.options().copyDefaults(true);
        saveConfig();
     		
	}
		
	@Override
	public void onDisable() {
		System.out.println(this.toString() + " disabled");
		
	}
	/**
	 * No arguments prints a help text, "reload" rereads config.yml, and any other first argument
	 * sends a syntax message.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd,
            String commandLabel, String[] args) {
    // This check has to come before args[0] is read, because an empty array would throw
    // ArrayIndexOutOfBoundsException there.
    if(args.length == 0){
            sender.sendMessage(ChatColor.AQUA + " ** AntiSpawnEgg Version 1.7 **" );
            sender.sendMessage(ChatColor.AQUA + " ** Use /antispawnegg reload to reload config **");
            sender.sendMessage(ChatColor.AQUA + " ** Report all bugs to plugin thread please! **");
            return true;
    	}  
    if(cmd.getName().equalsIgnoreCase("antispawnegg"))
        {
                 sender.hasPermission("antispawnegg.reload");
                 }
            
    // The reply is sent first, and reloadConfig then replaces the in-memory config with the file's
    // contents. No values are cached between events, so nothing else needs refreshing.
    if (args[0].equalsIgnoreCase("reload")) {sender.sendMessage("[" + ChatColor.BLUE + "Info" + ChatColor.WHITE + "] " + ChatColor.GREEN + "AntiEggSpawn Configuration Reloaded!"); reloadConfig(); return true;}
    if(args.length == 0){
        sender.sendMessage(ChatColor.AQUA + " ** AntiSpawnEgg Version 1.7 **" );
        sender.sendMessage(ChatColor.AQUA + " ** Use /antispawnegg reload to reload config **");
        sender.sendMessage(ChatColor.AQUA + " ** Report all bugs to plugin thread please! **");
        return true;
    }
            
    // Returning false makes Bukkit also show the command's usage text from plugin.yml.
    sender.sendMessage(ChatColor.RED +" Syntax error! Use /donate");
    return false;
}	
	/**
	 * PlayerInteractEvent fires for clicks of every kind, and each one reads the whole config
	 * before anything is checked. At HIGH priority this runs after listeners with LOW and NORMAL
	 * priority.
	 */
	@EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
	public void onPlayerInteract(PlayerInteractEvent event) {
		//GET THINGS FROM CONFIG.YML
		//WORLDS
		String world1 = this.getConfig().getString("Worlds.world");
		String nether = this.getConfig().getString("Worlds.nether");
		String other1 = this.getConfig().getString("Worlds.otherworld1");
		String other2 = this.getConfig().getString("Worlds.otherworld2");
		String other3 = this.getConfig().getString("Worlds.otherworld3");
		//Message
		String color = this.getConfig().getString("Message.Color");
		String Message = this.getConfig().getString("Message.Message");
		String messageheader = this.getConfig().getString("Header.Message");
		// The header is sent first in its color, then the body in its color, separated by one
		// space; see the message line below.
		String headercolor = this.getConfig().getString("Header.Color");
		//Disabled eggs
		Boolean creep = this.getConfig().getBoolean("DisabledEggs.creeper");
		Boolean skele = this.getConfig().getBoolean("DisabledEggs.skeleton");
		Boolean zomb = this.getConfig().getBoolean("DisabledEggs.zombie");
		Boolean spid = this.getConfig().getBoolean("DisabledEggs.spider");
		Boolean slime = this.getConfig().getBoolean("DisabledEggs.slime");
		Boolean ghast = this.getConfig().getBoolean("DisabledEggs.ghast");
		Boolean pigman = this.getConfig().getBoolean("DisabledEggs.zombiepigman");
		Boolean ender = this.getConfig().getBoolean("DisabledEggs.enderman");
		Boolean cave = this.getConfig().getBoolean("DisabledEggs.cavespider");
		Boolean fish = this.getConfig().getBoolean("DisabledEggs.silverfish");
		Boolean blaze = this.getConfig().getBoolean("DisabledEggs.blaze");
		Boolean magma = this.getConfig().getBoolean("DisabledEggs.magma cube");
		Boolean pig = this.getConfig().getBoolean("DisabledEggs.pig");
		Boolean sheep = this.getConfig().getBoolean("DisabledEggs.sheep");
		Boolean cow = this.getConfig().getBoolean("DisabledEggs.cow");
		Boolean chick = this.getConfig().getBoolean("DisabledEggs.chicken");
		Boolean squid = this.getConfig().getBoolean("DisabledEggs.squid");
		Boolean wolf = this.getConfig().getBoolean("DisabledEggs.wolf");
		Boolean moosh = this.getConfig().getBoolean("DisabledEggs.mooshroom");
		Boolean ocelot = this.getConfig().getBoolean("DisabledEggs.ocelot");
		Boolean villager = this.getConfig().getBoolean("DisabledEggs.villager");
		
		// getItem returns null when the hand is empty, and the getTypeId and getDurability calls
		// below would then throw NullPointerException.
		if (event.getItem() == null) {
			return;
		}
		Player player = event.getPlayer();
		World world = event.getPlayer().getWorld();
		
		// If a Worlds key is missing, getString returns null and equals(null) is false, so that
		// slot matches no world instead of failing.
		if (world.getName().equals(world1) 
				||
			world.getName().equals(nether) 
				|| 
			world.getName().equals(other1) 
				||
			world.getName().equals(other2) 
				||
			world.getName().equals(other3)) {

			// 383 is the spawn egg item id, the durability selects the creature
			if (!player.hasPermission("antispawnegg.spawn") && event.getItem().getTypeId() == 383) {
				// creep
				if (event.getItem().getDurability() == 50) {
				    // The flag is passed straight through. An event that a lower-priority listener
				    // already cancelled never gets here (ignoreCancelled), so a false value clears
				    // no cancel of theirs. The message is sent only when the egg ends up blocked.
				    event.setCancelled(creep);
				    // Worked example: with the defaults, a skeleton egg of durability 51 calls
				    // setCancelled(false). No message is sent, no later branch matches 51, the
				    // method ends, and the spawn goes ahead.
				    if (event.isCancelled()){
				    // With the default config the player sees "[AntiSpawnEgg]" in blue, then " You
				    // are not allowed to use spawn eggs!" in red. The return stops the later
				    // branches, though a durability value can only match one of them anyway.
				    event.getPlayer().sendMessage (ChatColor.valueOf(headercolor) + messageheader + ChatColor.valueOf(color) + " " + Message);
				    return;
				    }
				} 
				// Skeleton
				if (event.getItem().getTypeId() == 383) {
					if (event.getItem().getDurability() ==  51) {
						event.setCancelled(skele);
						if (event.isCancelled()){
					    event.getPlayer().sendMessage (ChatColor.valueOf(headercolor) + messageheader + ChatColor.valueOf(color) + " " + Message);
					    return;
					    }
					} 
				}
				// spider
				if (event.getItem().getTypeId() == 383 && event.getItem().getDurability() ==  52) {
					event.setCancelled(spid);
					if (event.isCancelled()){
				    event.getPlayer().sendMessage (ChatColor.valueOf(headercolor) + messageheader + ChatColor.valueOf(color) + " " + Message);
				    return;
				    }
				}
				// zombie
				if (event.getItem().getTypeId() == 383) {
					if (event.getItem().getDurability() ==  54) {
						event.setCancelled(zomb);
						if (event.isCancelled()){
					    event.getPlayer().sendMessage (ChatColor.valueOf(headercolor) + messageheader + ChatColor.valueOf(color) + " " + Message);
					    return;
					    }
					} 
				}
				// slime
				if (event.getItem().getTypeId() == 383) {
					if (event.getItem().getDurability() ==  55) {
						event.setCancelled(slime);
						if (event.isCancelled()){
					    event.getPlayer().sendMessage (ChatColor.valueOf(headercolor) + messageheader + ChatColor.valueOf(color) + " " + Message);
					    return;
					    }
					} 
				}
				// ghast
				if (event.getItem().getTypeId() == 383) {
					if (event.getItem().getDurability() ==  56) {
						event.setCancelled(ghast);
						if (event.isCancelled()){
					    event.getPlayer().sendMessage (ChatColor.valueOf(headercolor) + messageheader + ChatColor.valueOf(color) + " " + Message);
					    return;
					    }
					} 
				}
				// zombie pigman
				if (event.getItem().getTypeId() == 383) {
					if (event.getItem().getDurability() ==  57) {
						event.setCancelled(pigman);
						if (event.isCancelled()){
					    event.getPlayer().sendMessage (ChatColor.valueOf(headercolor) + messageheader + ChatColor.valueOf(color) + " " + Message);
					    return;
					    }
					} 
				}
				// enderman
				if (event.getItem().getTypeId() == 383) {
					if (event.getItem().getDurability() ==  58) {
						event.setCancelled(ender);
						if (event.isCancelled()){
					    event.getPlayer().sendMessage (ChatColor.valueOf(headercolor) + messageheader + ChatColor.valueOf(color) + " " + Message);
					    return;
					    }
					} 
				}
				// cave spider
				if (event.getItem().getTypeId() == 383) {
					if (event.getItem().getDurability() ==  59) {
						event.setCancelled(cave);
						if (event.isCancelled()){
					    event.getPlayer().sendMessage (ChatColor.valueOf(headercolor) + messageheader + ChatColor.valueOf(color) + " " + Message);
					    return;
					    }
					} 
				}
				// silverfish
				if (event.getItem().getTypeId() == 383) {
					if (event.getItem().getDurability() ==  60) {
						event.setCancelled(fish);
						if (event.isCancelled()){
					    event.getPlayer().sendMessage (ChatColor.valueOf(headercolor) + messageheader + ChatColor.valueOf(color) + " " + Message);
					    return;
					    }
					} 
				}
				// blaze
				if (event.getItem().getDurability() ==  61) {
					event.setCancelled(blaze);
					if (event.isCancelled()){
				    event.getPlayer().sendMessage (ChatColor.valueOf(headercolor) + messageheader + ChatColor.valueOf(color) + " " + Message);
				    return;
				    }
				} 
				// magma Cube
				if (event.getItem().getTypeId() == 383) {
					if (event.getItem().getDurability() ==  62) {
						event.setCancelled(magma);
						if (event.isCancelled()){
					    event.getPlayer().sendMessage (ChatColor.valueOf(headercolor) + messageheader + ChatColor.valueOf(color) + " " + Message);
					    return;
					    }
					} 
				}
				// pig
				if (event.getItem().getTypeId() == 383) {
					if (event.getItem().getDurability() ==  90) {
						event.setCancelled(pig);
						if (event.isCancelled()){
					    event.getPlayer().sendMessage (ChatColor.valueOf(headercolor) + messageheader + ChatColor.valueOf(color) + " " + Message);
					    return;
					    }
					} 
				}
				// sheep
				if (event.getItem().getTypeId() == 383) {
					if (event.getItem().getDurability() ==  91) {
						event.setCancelled(sheep);
						if (event.isCancelled()){
					    event.getPlayer().sendMessage (ChatColor.valueOf(headercolor) + messageheader + ChatColor.valueOf(color) + " " + Message);
					    return;
					    }
					} 
				}
				//cow
				if (event.getItem().getTypeId() == 383) {
					if (event.getItem().getDurability() ==  92) {
						event.setCancelled(cow);
						if (event.isCancelled()){
					    event.getPlayer().sendMessage (ChatColor.valueOf(headercolor) + messageheader + ChatColor.valueOf(color) + " " + Message);
					    return;
					    }
					} 
				}
				// chicken
				if (event.getItem().getTypeId() == 383) {
					if (event.getItem().getDurability() ==  93) {
						event.setCancelled(chick);
						if (event.isCancelled()){
					    event.getPlayer().sendMessage (ChatColor.valueOf(headercolor) + messageheader + ChatColor.valueOf(color) + " " + Message);
					    return;
					    }
					} 
				}
				// squid
				if (event.getItem().getTypeId() == 383) {
					if (event.getItem().getDurability() ==  94) {
						event.setCancelled(squid);
						if (event.isCancelled()){
					    event.getPlayer().sendMessage (ChatColor.valueOf(headercolor) + messageheader + ChatColor.valueOf(color) + " " + Message);
					    return;
					    }
					} 
				}
				// wolf
				if (event.getItem().getTypeId() == 383) {
					if (event.getItem().getDurability() ==  95) {
						event.setCancelled(wolf);
						if (event.isCancelled()){
					    event.getPlayer().sendMessage (ChatColor.valueOf(headercolor) + messageheader + ChatColor.valueOf(color) + " " + Message);
					    return;
					    }
					} 
				}
				// mooshroom
				if (event.getItem().getTypeId() == 383) {
					if (event.getItem().getDurability() ==  96) {
						event.setCancelled(moosh);
						if (event.isCancelled()){
					    event.getPlayer().sendMessage (ChatColor.valueOf(headercolor) + messageheader + ChatColor.valueOf(color) + " " + Message);
					    return;
					    }
					} 
				} 
				// ocelot
				if (event.getItem().getDurability() ==  98) {
					event.setCancelled(ocelot);
					if (event.isCancelled()){
				    event.getPlayer().sendMessage (ChatColor.valueOf(headercolor) + messageheader + ChatColor.valueOf(color) + " " + Message);
				    return;
				    }
				} 
				// villager
				if (event.getItem().getTypeId() ==  383 && event.getItem().getDurability() ==  120) {
					// A durability that matches no branch, for example 100, passes every test and
					// the method ends with the event untouched.
					event.setCancelled(villager);
					if (event.isCancelled()){
				    event.getPlayer().sendMessage (ChatColor.valueOf(headercolor) + messageheader + ChatColor.valueOf(color) + " " + Message);
				    return;
				    }
					// This is reached only when the villager flag is false, so the event is
					// already uncancelled and stays that way.
					event.setCancelled(false);
					return;
				}
			} 
		} 
	}
	
}
