// Stand-in for the Bukkit API: the block and item types SimpleSpawner uses.
package org.bukkit;

public enum Material
{
	/**
	 * Bukkit lists every material.
	 */
	AIR, MOB_SPAWNER
}
