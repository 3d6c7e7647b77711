// Stand-in for the Bukkit API: a player has placed the item in hand as a block.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;

/**
 * Not cancellable here, unlike Bukkit's.
 */
public class BlockPlaceEvent
{
	private final Block placed;
	private final ItemStack itemInHand;

	public BlockPlaceEvent(Block placed, ItemStack itemInHand)
	{
		this.placed = placed;
		this.itemInHand = itemInHand;
	}

	public Block getBlockPlaced()
	{
		return placed;
	}

	public ItemStack getItemInHand()
	{
		return itemInHand;
	}
}
