package org.bukkit.entity;

import org.bukkit.World;
import org.bukkit.command.CommandSender;

/**
 * Stand-in for the Bukkit API: a player, who sends commands from the world it stands in.
 */
public interface Player extends CommandSender {
	World getWorld();
}
