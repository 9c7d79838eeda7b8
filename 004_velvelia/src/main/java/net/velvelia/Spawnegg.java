/*
 * Cancels interactions with items of type id 383, per durability value, in up to five configured
 * worlds, and offers a command to reload the settings. onEnable writes default settings into
 * config.yml and registers this object as its own listener. onPlayerInteract reads the current
 * config on every event, so a reload done through onCommand applies at the next click without
 * registering again. Each durability value is tied to one boolean key: true cancels the
 * interaction and sends the configured message in the configured color. Holders of
 * antispawnegg.spawn, and players in any unlisted world, are never checked.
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

public class Spawnegg extends JavaPlugin implements Listener
{

	@Override
	public void onEnable() {
		// Saving before any default is added creates config.yml from whatever was loaded; the save
		// at the end of this method is the one that writes the defaults.
		saveConfig();
		// JavaPlugin.toString gives the plugin's name and version from plugin.yml.
		System.out.println(toString() + " enabled");
		// Registers this same object for events, so onPlayerInteract runs on it and shares its
		// config through getConfig.
		this.getServer().getPluginManager().registerEvents (this, this);
		FileConfiguration cfg = this.getConfig();
		// addDefault only sets a fallback, and values already in the file win. The keys chicken,
		// squid, wolf, moosh, ocelot, irongolem and villager are read by onPlayerInteract but get
		// no default here, so unless the file sets them getBoolean yields false and those items
		// are let through.
		cfg.addDefault ("Message", "You are not allowed to use spawn eggs!");
		cfg.addDefault ("MessageColor", "RED");
		cfg.addDefault ("world", "world");
		cfg.addDefault ("nether", "world_nether");
		cfg.addDefault ("otherworld1", "put_extra_world_here");
		cfg.addDefault ("otherworld2", "put_extra_world_here");
		cfg.addDefault ("otherworld3", "put_extra_world_here");
		cfg.addDefault ("creeper", true);
		cfg.addDefault ("skeleton", false);
		cfg.addDefault ("zombie", true);
		cfg.addDefault ("spider", true);
		cfg.addDefault ("slime", true);
		cfg.addDefault ("ghast", true);
		cfg.addDefault ("zombiepigman", true);
		cfg.addDefault ("enderman", true);
		cfg.addDefault ("cavespider", true);
		cfg.addDefault ("silverfish", true);
		cfg.addDefault ("blaze", true);
		cfg.addDefault ("magma cube", true);
		cfg.addDefault ("pig", true);
		cfg.addDefault ("sheep", true);
		cfg.addDefault ("cow", true);
		cfg.addDefault ("cooldowntime", "10");

		// copyDefaults(true) copies each default missing from the loaded file into it while
		// keeping values already there, so the save below writes a complete file that a server
		// owner can edit.
		cfg.options ().copyDefaults (true);
		saveConfig ();
	}


	@Override
	public void onDisable() {
		System.out.println(toString() + " disabled");
	}
	@Override
	public boolean onCommand(CommandSender sender,Command cmd,String commandLabel,String[] args)
	{
		// Console and command-block senders only get a hint; returning true stops Bukkit from
		// printing the usage text.
		if(!(sender instanceof Player)){
			sender.sendMessage("Use /antispawnegg in game to reload config");
			return true;
		}

		// This check has to stay ahead of the args[0] test below, which would throw
		// ArrayIndexOutOfBoundsException on an empty array.
		if (args.length == 0)
		{
			sender.sendMessage(ChatColor.AQUA + " ** AntiSpawnEgg Version 1.7 **");
			sender.sendMessage(ChatColor.AQUA + " ** Use /antispawnegg reload to reload config **");
			sender.sendMessage(ChatColor.AQUA + " ** Report all bugs to plugin thread please! **");
			return true;
		}

		if (cmd.getName().equalsIgnoreCase("antispawnegg"))
		{
			if (sender.hasPermission("antispawnegg.reload"));
		}

		// The match ignores case, so RELOAD also works. The reply goes out before reloadConfig
		// rereads config.yml from disk. Because onPlayerInteract calls getConfig on every event,
		// the new values take effect at the next interaction.
		if (args[0].equalsIgnoreCase("reload"))
		{
			sender.sendMessage("[" + ChatColor.BLUE + "Info" + ChatColor.WHITE + "] " + ChatColor.GREEN + "AntiEggSpawn Configuration Reloaded!");
			reloadConfig();
			return true;
		}
		if(args.length == 0)
		{
			sender.sendMessage(ChatColor.AQUA + " ** AntiSpawnEgg Version 1.7 **");
			sender.sendMessage(ChatColor.AQUA + " ** Use /antispawnegg reload to reload config **");
			sender.sendMessage(ChatColor.AQUA + " ** Report all bugs to plugin thread please! **");
			return true;
		}

		// Returning false makes Bukkit also print this command's usage text from plugin.yml.
		sender.sendMessage(ChatColor.RED + " Syntax error! Use /donate");
		return false;

	}
	/**
	 * HIGH priority runs after LOW and NORMAL listeners; ignoreCancelled skips an event that one of
	 * them already cancelled, so their cancel stands.
	 */
	@EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
	public void onPlayerInteract(PlayerInteractEvent event) 
	{
		// Every setting is read fresh on each interaction instead of being cached in fields, which
		// keeps a reload effective at the cost of many lookups per click.
		String world1 = this.getConfig ().getString ("world");
		String nether = this.getConfig ().getString ("nether");
		String other1 = this.getConfig ().getString ("otherworld1");
		String other2 = this.getConfig ().getString ("otherworld2");
		String other3 = this.getConfig ().getString ("otherworld3");
		String color = this.getConfig ().getString ("MessageColor");
		String Message = this.getConfig().getString ("Message");
		// getBoolean returns a primitive, so these boxed values are never null and cannot throw
		// NullPointerException when setCancelled unboxes them.
		Boolean creep = this.getConfig ().getBoolean ("creeper");
		Boolean skele = this.getConfig ().getBoolean ("skeleton");
		Boolean zomb = this.getConfig ().getBoolean ("zombie");
		Boolean	spid = this.getConfig ().getBoolean ("spider");
		Boolean slime = this.getConfig ().getBoolean ("slime");
		Boolean ghast = this.getConfig ().getBoolean ("ghast");
		Boolean pigman = this.getConfig ().getBoolean ("zombiepigman");
		Boolean	ender = this.getConfig ().getBoolean ("enderman");
		Boolean cave = this.getConfig ().getBoolean ("cavespider");
		Boolean fish = this.getConfig ().getBoolean ("silverfish");
		Boolean blaze = this.getConfig ().getBoolean ("blaze");
		Boolean magma = this.getConfig ().getBoolean ("magma cube");
		Boolean pig = this.getConfig ().getBoolean ("pig");
		Boolean sheep = this.getConfig ().getBoolean ("sheep");
		Boolean cow = this.getConfig ().getBoolean ("cow");
		Boolean chick = this.getConfig ().getBoolean ("chicken");
		Boolean squid = this.getConfig ().getBoolean ("squid");
		Boolean wolf = this.getConfig ().getBoolean ("wolf");
		Boolean moosh = this.getConfig ().getBoolean ("moosh");
		Boolean ocelot = this.getConfig ().getBoolean ("ocelot");
		Boolean irongolem = this.getConfig ().getBoolean ("irongolem");
		Boolean villager = this.getConfig ().getBoolean ("villager");

	

		// An interaction with an empty hand has no item; returning here means every getItem call
		// below sees a non-null item.
		if (event.getItem() == null) { return; }
		Player player = event.getPlayer();
		World world = event.getPlayer().getWorld();
		// World names are compared exactly and with case. A key left at its placeholder value only
		// matches a world of that exact name, and a world not named by any of the five keys is
		// left alone.
		if(world.getName().equals(world1) || world.getName().equals(nether) || world.getName().equals(other1) || world.getName().equals(other2) || world.getName().equals(other3)) {
			// The antispawnegg.spawn permission skips every check below for its holder.
			if (!player.hasPermission("antispawnegg.spawn"))
			{
				// The durability value selects the config flag, and the nested blocks test one
				// value each, repeating a type test that is already true. An item has a single
				// durability, so at most one branch matches. For example, durability 52 fails the
				// 50 and 51 tests, sets cancelled from spider, and if that is false every later
				// test misses and the method ends.
				if (event.getItem().getTypeId () == 383)
				{
					if(event.getItem().getDurability () == 50)
					{
						// The config flag decides the outcome: true cancels, and false leaves the
						// event uncancelled, as it came (a cancelled one never gets here).
						event.setCancelled (creep);
						if(event.isCancelled ())
						{
							// ChatColor.valueOf needs the exact name of a constant such as RED;
							// any other MessageColor value throws IllegalArgumentException, and
							// the event stays cancelled because setCancelled already ran.
							event.getPlayer().sendMessage(ChatColor.valueOf (color) + Message);
							return;
						}
					}
					if(event.getItem ().getTypeId () == 383)
					{
						if(event.getItem().getDurability () == 51)
						{
							event.setCancelled (skele);
							if(event.isCancelled ())
							{
								event.getPlayer().sendMessage(ChatColor.valueOf (color) + Message);
								return;	
							}
						}
						if(event.getItem ().getTypeId () == 383)
						{
							if(event.getItem().getDurability () == 52)
							{
								event.setCancelled (spid);
								if(event.isCancelled ())
								{
									event.getPlayer().sendMessage(ChatColor.valueOf (color) + Message);
									return;	
								}
							}
							if(event.getItem ().getTypeId () == 383)
							{
								if(event.getItem().getDurability () == 54)
								{
									event.setCancelled (zomb);
									if(event.isCancelled ())
									{
										event.getPlayer().sendMessage(ChatColor.valueOf (color) + Message);
										return;	
									}
								}
								if(event.getItem ().getTypeId () == 383)
								{
									if(event.getItem().getDurability () == 55)
									{
										event.setCancelled (slime);
										if(event.isCancelled ())
										{
											event.getPlayer().sendMessage(ChatColor.valueOf (color) + Message);
											return;	
										}
									}
									if(event.getItem ().getTypeId () == 383)
									{
										if(event.getItem().getDurability () == 56)
										{
											event.setCancelled (ghast);
											if(event.isCancelled ())
											{
												event.getPlayer().sendMessage(ChatColor.valueOf (color) + Message);
												return;	
											}
										}
										if(event.getItem ().getTypeId () == 383)
										{
											if(event.getItem().getDurability () == 57)
											{
												event.setCancelled (pigman);
												if(event.isCancelled ())
												{
													event.getPlayer().sendMessage(ChatColor.valueOf (color) + Message);
													return;	
												}
											}
											if(event.getItem ().getTypeId () == 383)
											{
												if(event.getItem().getDurability () == 58)
												{
													event.setCancelled (ender);
													if(event.isCancelled ())
													{
														event.getPlayer().sendMessage(ChatColor.valueOf (color) + Message);
														return;	
													}
												}
												if(event.getItem ().getTypeId () == 383)
												{
													if(event.getItem().getDurability () == 59)
													{
														event.setCancelled (cave);
														if(event.isCancelled ())
														{
															event.getPlayer().sendMessage(ChatColor.valueOf (color) + Message);
															return;	
														}
													}
													if(event.getItem ().getTypeId () == 383)
													{
														if(event.getItem().getDurability () == 60)
														{
															event.setCancelled (fish);
															if(event.isCancelled ())
															{
																event.getPlayer().sendMessage(ChatColor.valueOf (color) + Message);
																return;	
															}
														}
														// Durability 61 is tested without repeating the type
														// check, which holds anyway because this block sits
														// inside the outer 383 test.
														if(event.getItem().getDurability () == 61)
														{
															event.setCancelled (blaze);
															if(event.isCancelled ())
															{
																event.getPlayer().sendMessage(ChatColor.valueOf (color) + Message);
																return;	
															}
														}
														if(event.getItem ().getTypeId () == 383)
														{
															if(event.getItem().getDurability () == 62)
															{
																event.setCancelled (magma);
																if(event.isCancelled ())
																{
																	event.getPlayer().sendMessage(ChatColor.valueOf (color) + Message);
																	return;	
																}
															}
															if(event.getItem ().getTypeId () == 383)
															{
																if(event.getItem().getDurability () == 90)
																{
																	// Durability 90 onward use the same pattern with the
																	// keys pig, sheep, cow and then the seven keys that
																	// have no default, so with an untouched file only
																	// the first three can cancel.
																	event.setCancelled (pig);
																	if(event.isCancelled ())
																	{
																		event.getPlayer().sendMessage(ChatColor.valueOf (color) + Message);
																		return;	
																	}
																}
																if(event.getItem ().getTypeId () == 383)
																{
																	if(event.getItem().getDurability () == 91)
																	{
																		event.setCancelled (sheep);
																		if(event.isCancelled ())
																		{
																			event.getPlayer().sendMessage(ChatColor.valueOf (color) + Message);
																			return;	
																		}
																	}
																	if(event.getItem ().getTypeId () == 383)
																	{
																		if(event.getItem().getDurability () == 92)
																		{
																			event.setCancelled (cow);
																			if(event.isCancelled ())
																			{
																				event.getPlayer().sendMessage(ChatColor.valueOf (color) + Message);
																				return;	
																			}
																		}
																		if(event.getItem ().getTypeId () == 383)
																		{
																			if(event.getItem().getDurability () == 93)
																			{
																				event.setCancelled (chick);
																				if(event.isCancelled ())
																				{
																					event.getPlayer().sendMessage(ChatColor.valueOf (color) + Message);
																					return;	
																				}
																			}
																			if(event.getItem ().getTypeId () == 383)
																			{
																				if(event.getItem().getDurability () == 94)
																				{
																					event.setCancelled (squid);
																					if(event.isCancelled ())
																					{
																						event.getPlayer().sendMessage(ChatColor.valueOf (color) + Message);
																						return;	
																					}
																				}
																				if(event.getItem ().getTypeId () == 383)
																				{
																					if(event.getItem().getDurability () == 95)
																					{
																						event.setCancelled (wolf);
																						if(event.isCancelled ())
																						{
																							event.getPlayer().sendMessage(ChatColor.valueOf (color) + Message);
																							return;	
																						}
																					}
																					if(event.getItem ().getTypeId () == 383)
																					{
																						if(event.getItem().getDurability () == 96)
																						{
																							event.setCancelled (moosh);
																							if(event.isCancelled ())
																							{
																								event.getPlayer().sendMessage(ChatColor.valueOf (color) + Message);
																								return;	
																							}
																						}
																						// Like 61, durability 98 is tested without its own
																						// type check, since the enclosing block already
																						// requires type 383.
																						if(event.getItem().getDurability () == 98)
																						{
																							event.setCancelled (ocelot);
																							if(event.isCancelled ())
																							{
																								event.getPlayer().sendMessage(ChatColor.valueOf (color) + Message);
																								return;	
																							}
																						}

																						if(event.getItem ().getTypeId () == 383)
																						{
																							if(event.getItem().getDurability () == 99)
																							{
																								event.setCancelled (irongolem);
																								if(event.isCancelled ())
																								{
																									event.getPlayer().sendMessage(ChatColor.valueOf (color) + Message);
																									return;	
																								}
																							}
																							// Here type and durability are joined in one
																							// condition; when villager is false the handler sets
																							// the event uncancelled explicitly and returns.
																							if(event.getItem ().getTypeId () == 383 && event.getItem().getDurability () == 120)
																							{
																								event.setCancelled (villager);
																								if(event.isCancelled ())
																								{
																									event.getPlayer().sendMessage(ChatColor.valueOf (color) + Message);
																									return;	
																								}
																								// The event is already uncancelled at this point,
																								// since setCancelled(villager) just stored false, so
																								// this call leaves the outcome unchanged.
																								event.setCancelled (false);
																								return;
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}
}
