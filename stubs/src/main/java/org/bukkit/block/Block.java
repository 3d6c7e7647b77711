// Stand-in for the Bukkit API: a block of the world, with the mob it spawns if it is a spawner.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;

public class Block
{
	private Material type;
	EntityType spawnedType;

	public Block(Material type)
	{
		setType(type);
	}

	public Material getType()
	{
		return type;
	}

	/**
	 * A new block; a new spawner spawns pigs.
	 */
	public void setType(Material type)
	{
		this.type = type;
		this.spawnedType = EntityType.PIG;
	}

	/**
	 * A snapshot of the block: a CreatureSpawner for a spawner.
	 */
	public BlockState getState()
	{
		return type == Material.MOB_SPAWNER ? new CreatureSpawner(this) : new BlockState(this);
	}
}
