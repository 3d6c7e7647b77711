// Stand-in for the Bukkit API: a snapshot of a block.
package org.bukkit.block;

/**
 * Bukkit's BlockState also has update; this base lacks it.
 */
public class BlockState
{
	protected final Block block;

	BlockState(Block block)
	{
		this.block = block;
	}
}
