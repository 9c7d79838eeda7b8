/*
 * Blocks spawn-egg use per mob type in chosen worlds. On each player interaction the handler reads
 * from the owning plugin's config the world names, the message text and colors, and one disable
 * flag per mob. A check applies only when the player holds an item of id 383, is in one of the
 * five named worlds and lacks antispawnegg.spawn. The egg's durability then picks a flag; a true
 * flag cancels the event and sends the configured header and message. Config is read on every
 * call, so a reload through the command takes effect without registering the listener again.
 */
package net.velvelia;

import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;

public class MySpawnEggListener implements Listener  {
  


	
	/**
	 * The owning plugin, used only as the config source. The constructor sets it once.
	 */
	Spawnegg plugin;	
	
	
	public MySpawnEggListener(Spawnegg instance){
		plugin = instance;
	}
	
	
	/**
	 * HIGH runs after LOWEST, LOW and NORMAL listeners. ignoreCancelled skips an event that one of
	 * them already cancelled, so a false flag below never clears their cancel.
	 */
	@EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)

	public void onPlayerInteract(PlayerInteractEvent event) {
	
		// These are read on every event rather than cached, so they follow the latest
		// reloadConfig. A key missing from both the file and the defaults gives null, which never
		// equals a world name.
		final String world1 = plugin.getConfig().getString("Worlds.world");
		final String nether = plugin.getConfig().getString("Worlds.nether");
		final String other1 = plugin.getConfig().getString("Worlds.otherworld1");
		final String other2 = plugin.getConfig().getString("Worlds.otherworld2");
		final String other3 = plugin.getConfig().getString("Worlds.otherworld3");
		// Both color strings go to ChatColor.valueOf below, so they must spell a ChatColor
		// constant exactly.
		final String color = plugin.getConfig().getString("Message.Color");
		final String Message = plugin.getConfig().getString("Message.Message");
		final String messageheader = plugin.getConfig().getString("Header.Message");
		final String headercolor = plugin.getConfig().getString("Header.Color");
		
		
		// One flag per durability check below, where true blocks that egg. getBoolean returns
		// false for a key with no value and no default.
		final Boolean creep = plugin.getConfig().getBoolean("DisabledEggs.creeper");
		final Boolean skele = plugin.getConfig().getBoolean("DisabledEggs.skeleton");
		final Boolean zomb = plugin.getConfig().getBoolean("DisabledEggs.zombie");
		final Boolean spid = plugin.getConfig().getBoolean("DisabledEggs.spider");
		final Boolean slime = plugin.getConfig().getBoolean("DisabledEggs.slime");
		final Boolean ghast = plugin.getConfig().getBoolean("DisabledEggs.ghast");
		final Boolean pigman = plugin.getConfig().getBoolean("DisabledEggs.zombiepigman");
		final Boolean ender = plugin.getConfig().getBoolean("DisabledEggs.enderman");
		final Boolean cave = plugin.getConfig().getBoolean("DisabledEggs.cavespider");
		final Boolean fish = plugin.getConfig().getBoolean("DisabledEggs.silverfish");
		final Boolean blaze = plugin.getConfig().getBoolean("DisabledEggs.blaze");
		final Boolean magma = plugin.getConfig().getBoolean("DisabledEggs.magmacube");
		final Boolean pig = plugin.getConfig().getBoolean("DisabledEggs.pig");
		final Boolean sheep = plugin.getConfig().getBoolean("DisabledEggs.sheep");
		final Boolean cow = plugin.getConfig().getBoolean("DisabledEggs.cow");
		final Boolean chick = plugin.getConfig().getBoolean("DisabledEggs.chicken");
		final Boolean squid = plugin.getConfig().getBoolean("DisabledEggs.squid");
		final Boolean wolf = plugin.getConfig().getBoolean("DisabledEggs.wolf");
		final Boolean moosh = plugin.getConfig().getBoolean("DisabledEggs.mooshroom");
		final Boolean ocelot = plugin.getConfig().getBoolean("DisabledEggs.ocelot");
		final Boolean villager = plugin.getConfig().getBoolean("DisabledEggs.villager");
		
	

		

		// An interaction with an empty hand carries no item. Returning here keeps getTypeId and
		// getDurability from running on null.
		if (event.getItem() == null) {
			return;

		}

		// Holding antispawnegg.spawn, tested in the condition below, exempts a player from every
		// block whatever the flags say.
		final Player player = event.getPlayer();
		final World world = event.getPlayer().getWorld();


		// 383 is the spawn egg item id; its durability holds the entity type id
		if ((world.getName().equals(world1) || world.getName().equals(nether) || world.getName().equals(other1) || world.getName().equals(other2) || world.getName().equals(other3)) && (!player.hasPermission("antispawnegg.spawn")) &&  (event.getItem().getTypeId()==383)) {
			
			// Each block sets the cancel state straight from one flag and returns only if that
			// leaves the event cancelled. A false flag falls through to the remaining checks,
			// which cannot match the same durability, so the method ends and the egg works. For
			// example, durability 50 with the default creeper value of true cancels the event and
			// sends the message.
			if (event.getItem().getDurability() == 50) {
				event.setCancelled(creep);
				if (event.isCancelled()) {
					// ChatColor.valueOf accepts only exact constant names such as "BLUE" or "RED".
					// Any other text throws IllegalArgumentException out of the handler after
					// setCancelled has run, so the egg stays blocked but no message is sent. With
					// the default config the player sees "[AntiSpawnEgg]" in blue, then " You are
					// not allowed to use spawn eggs!" in red.
					event.getPlayer().sendMessage(ChatColor.valueOf(headercolor) + messageheader
							+ ChatColor.valueOf(color) + " " + Message);
					return;
					
				}
			} if ((event.getItem().getTypeId() == 383) && (event.getItem().getDurability() == 51)) {
				// Skeleton defaults to false, so with the default config durability 51 passes.
				// setCancelled(false) leaves the event live and no message is sent.
				event.setCancelled(skele);
				if (event.isCancelled()) {
					event.getPlayer().sendMessage(ChatColor.valueOf(headercolor) + messageheader
							+ ChatColor.valueOf(color) + " " + Message);
					return;
				}
			} if ((event.getItem().getTypeId() == 383) && (event.getItem().getDurability() == 52)) {
				event.setCancelled(spid);
				if (event.isCancelled()) {
					event.getPlayer().sendMessage(ChatColor.valueOf(headercolor) + messageheader
							+ ChatColor.valueOf(color) + " " + Message);
					return;
				}
			} if ((event.getItem().getTypeId() == 383) && (event.getItem().getDurability() == 54)) {
				event.setCancelled(zomb);
				if (event.isCancelled()) {
					event.getPlayer().sendMessage(ChatColor.valueOf(headercolor) + messageheader
							+ ChatColor.valueOf(color) + " " + Message);
					return;
				}
			} if ((event.getItem().getTypeId() == 383) && (event.getItem().getDurability() == 55)) {
				event.setCancelled(slime);
				if (event.isCancelled()) {
					event.getPlayer().sendMessage(ChatColor.valueOf(headercolor) + messageheader
							+ ChatColor.valueOf(color) + " " + Message);
					return;
				}
			} if ((event.getItem().getTypeId() == 383) && (event.getItem().getDurability() == 56)) {
				event.setCancelled(ghast);
				if (event.isCancelled()) {
					event.getPlayer().sendMessage(ChatColor.valueOf(headercolor) + messageheader
							+ ChatColor.valueOf(color) + " " + Message);
					return;
				}
			} if ((event.getItem().getTypeId() == 383) && (event.getItem().getDurability() == 57)) {
				event.setCancelled(pigman);
				if (event.isCancelled()) {
					event.getPlayer().sendMessage(ChatColor.valueOf(headercolor) + messageheader
							+ ChatColor.valueOf(color) + " " + Message);
					return;
				}
			} if ((event.getItem().getTypeId() == 383) && (event.getItem().getDurability() == 58)) {
				event.setCancelled(ender);
				if (event.isCancelled()) {
					event.getPlayer().sendMessage(ChatColor.valueOf(headercolor) + messageheader
							+ ChatColor.valueOf(color) + " " + Message);
					return;
				}
			} if ((event.getItem().getTypeId() == 383) && (event.getItem().getDurability() == 59)) {
				event.setCancelled(cave);
				if (event.isCancelled()) {
					event.getPlayer().sendMessage(ChatColor.valueOf(headercolor) + messageheader
							+ ChatColor.valueOf(color) + " " + Message);
					return;
				}
			} if ((event.getItem().getTypeId() == 383) && (event.getItem().getDurability() == 60)) {
				event.setCancelled(fish);
				if (event.isCancelled()) {
					event.getPlayer().sendMessage(ChatColor.valueOf(headercolor) + messageheader
							+ ChatColor.valueOf(color) + " " + Message);
					return;
				}
			} if ((event.getItem().getTypeId() == 383) && (event.getItem().getDurability() == 61)) {
				event.setCancelled(blaze);
				if (event.isCancelled()) {
					event.getPlayer().sendMessage(ChatColor.valueOf(headercolor) + messageheader
							+ ChatColor.valueOf(color) + " " + Message);
					return;
				}
			} if ((event.getItem().getTypeId() == 383) && (event.getItem().getDurability() == 62)) {
				event.setCancelled(magma);
				if (event.isCancelled()) {
					event.getPlayer().sendMessage(ChatColor.valueOf(headercolor) + messageheader
							+ ChatColor.valueOf(color) + " " + Message);
					return;
				}
			} if ((event.getItem().getTypeId() == 383) && (event.getItem().getDurability() == 90)) {
				// A durability with no block here, such as 53 or 97, matches nothing and leaves
				// the event uncancelled, as it arrived.
				event.setCancelled(pig);
				if (event.isCancelled()) {
					event.getPlayer().sendMessage(ChatColor.valueOf(headercolor) + messageheader
							+ ChatColor.valueOf(color) + " " + Message);
					return;
				}
			} if ((event.getItem().getTypeId() == 383) && (event.getItem().getDurability() == 91)) {
				event.setCancelled(sheep);
				if (event.isCancelled()) {
					event.getPlayer().sendMessage(ChatColor.valueOf(headercolor) + messageheader
							+ ChatColor.valueOf(color) + " " + Message);
					return;
				}
			} if ((event.getItem().getTypeId() == 383) && (event.getItem().getDurability() == 92)) {
				event.setCancelled(cow);
				if (event.isCancelled()) {
					event.getPlayer().sendMessage(ChatColor.valueOf(headercolor) + messageheader
							+ ChatColor.valueOf(color) + " " + Message);
					return;
				}
			} if ((event.getItem().getTypeId() == 383) && (event.getItem().getDurability() == 93)) {
				event.setCancelled(chick);
				if (event.isCancelled()) {
					event.getPlayer().sendMessage(ChatColor.valueOf(headercolor) + messageheader
							+ ChatColor.valueOf(color) + " " + Message);
					return;
				}
			} if ((event.getItem().getTypeId() == 383) && (event.getItem().getDurability() == 94)) {
				event.setCancelled(squid);
				if (event.isCancelled()) {
					event.getPlayer().sendMessage(ChatColor.valueOf(headercolor) + messageheader
							+ ChatColor.valueOf(color) + " " + Message);
					return;
				}
			} if ((event.getItem().getTypeId() == 383) && (event.getItem().getDurability() == 95)) {
				event.setCancelled(wolf);
				if (event.isCancelled()) {
					event.getPlayer().sendMessage(ChatColor.valueOf(headercolor) + messageheader
							+ ChatColor.valueOf(color) + " " + Message);
					return;
				}
			}if ((event.getItem().getTypeId() == 383) && (event.getItem().getDurability() == 96)) {
				event.setCancelled(moosh);
				if (event.isCancelled()) {
					event.getPlayer().sendMessage(ChatColor.valueOf(headercolor) + messageheader
							+ ChatColor.valueOf(color) + " " + Message);
					return;
				}
			}if ((event.getItem().getDurability() == 98)) {
				event.setCancelled(ocelot);
				if (event.isCancelled()) {
					event.getPlayer().sendMessage(ChatColor.valueOf(headercolor) + messageheader
							+ ChatColor.valueOf(color) + " " + Message);
					return;
				}
			}if ((event.getItem().getTypeId() == 383) && (event.getItem().getDurability() == 120)) {
				// This is the last check in the chain. Its else branch sets the cancel state to
				// false again and returns, the same result a false flag gives in the earlier
				// blocks.
				event.setCancelled(villager);
				if (event.isCancelled()) {
					event.getPlayer().sendMessage(ChatColor.valueOf(headercolor) + messageheader
							+ ChatColor.valueOf(color) + " " + Message);
					return;
				} else {
					event.setCancelled(false);
					return;
				}
				}
			}			
		}
	}
