// Stand-in for the Bukkit API: an explosion about to destroy its blocks, unless cancelled.
package org.bukkit.event.entity;

import java.util.List;

import org.bukkit.block.Block;

/**
 * Bukkit's also carries the entity, location and yield.
 */
public class EntityExplodeEvent
{
	private final List<Block> blocks;
	private boolean cancelled;

	public EntityExplodeEvent(List<Block> blocks)
	{
		this.blocks = blocks;
	}

	public List<Block> blockList()
	{
		return blocks;
	}

	public boolean isCancelled()
	{
		return cancelled;
	}

	public void setCancelled(boolean cancel)
	{
		this.cancelled = cancel;
	}
}
