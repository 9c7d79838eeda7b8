package org.bukkit.inventory;

/**
 * Stand-in for the Bukkit API: an item by its type id and durability.
 */
public class ItemStack {
	private final int typeId;
	private final short durability;

	public ItemStack(int typeId, short durability) {
		this.typeId = typeId;
		this.durability = durability;
	}

	public int getTypeId() {
		return typeId;
	}

	public short getDurability() {
		return durability;
	}
}
