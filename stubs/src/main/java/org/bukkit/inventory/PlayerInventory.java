// Stand-in for the Bukkit API: a player's 36 inventory slots.
package org.bukkit.inventory;

public class PlayerInventory
{
	private final ItemStack[] contents = new ItemStack[36];

	/**
	 * The slots themselves, so the server stand-in can take an item out.
	 */
	public ItemStack[] getContents()
	{
		return contents;
	}

	/**
	 * The first empty slot, or -1 when the inventory is full.
	 */
	public int firstEmpty()
	{
		for (int i = 0; i < contents.length; i++)
			if (contents[i] == null) return i;
		return -1;
	}

	/**
	 * Puts each item in the first empty slot; what finds no slot is dropped.
	 */
	public void addItem(ItemStack... items)
	{
		for (ItemStack item : items)
		{
			int slot = firstEmpty();
			// Bukkit also merges like stacks and returns leftovers.
			if (slot >= 0) contents[slot] = item;
		}
	}
}
