// Stand-in for the Bukkit API: a snapshot of a spawner block.
package org.bukkit.block;

import org.bukkit.entity.EntityType;

public class CreatureSpawner extends BlockState
{
	private EntityType spawnedType;

	CreatureSpawner(Block block)
	{
		super(block);
		this.spawnedType = block.spawnedType;
	}

	public EntityType getSpawnedType()
	{
		return spawnedType;
	}

	public void setSpawnedType(EntityType type)
	{
		this.spawnedType = type;
	}

	/**
	 * Writes the snapshot back to the block.
	 */
	public boolean update()
	{
		// Bukkit fails this if the type changed; this never does.
		block.spawnedType = spawnedType;
		return true;
	}
}
