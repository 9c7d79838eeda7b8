package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Stand-in for the Bukkit API: a player right-clicks, holding an item or nothing (null).
 */
public class PlayerInteractEvent {
	private final Player player;
	private final ItemStack item;
	private boolean cancelled;

	public PlayerInteractEvent(Player player, ItemStack item) {
		this.player = player;
		this.item = item;
	}

	public Player getPlayer() {
		return player;
	}

	public ItemStack getItem() {
		return item;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
