// Stand-in for the Bukkit API: an item of one material with an optional display name.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack
{
	private final Material type;
	private ItemMeta meta = new ItemMeta();

	public ItemStack(Material type, int amount)
	{
		// amount is ignored; Bukkit keeps it as the stack size.
		this.type = type;
	}

	public Material getType()
	{
		return type;
	}

	/**
	 * A copy: a change reaches the item only through setItemMeta.
	 */
	public ItemMeta getItemMeta()
	{
		ItemMeta copy = new ItemMeta();
		copy.setDisplayName(meta.getDisplayName());
		return copy;
	}

	public void setItemMeta(ItemMeta meta)
	{
		this.meta = meta;
	}
}
