/*
 * When a spawner block is placed from an item whose display name starts with the aqua colour code
 * and ends in " SimpleSpawner", the mob is looked up from the text between them and written into
 * the placed spawner. Any other block, name or unknown mob is left as the server made it. The
 * suffix begins with a space and the prefix ends in 'b', so the two can never overlap and the
 * substring is never reversed.
 */
package me.welrorex.simplespawner.listeners;

import me.welrorex.simplespawner.Mob;
import me.welrorex.simplespawner.SimpleSpawner;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

/**
 * Sets a placed spawner to the mob named on its item by get, give or set, e.g. AQUA + "Cow
 * SimpleSpawner".
 */
public class BlockPlaceListener implements Listener
{
	private static final String SUFFIX = " SimpleSpawner";
	
	public BlockPlaceListener(SimpleSpawner plugin)
	{
		// The spawner's mob comes from the item alone, so the plug-in is not kept.
	}
	
	@EventHandler
	public void onBlockPlace(BlockPlaceEvent event)
	{
		String name = event.getItemInHand().getItemMeta().getDisplayName();
		String prefix = ChatColor.AQUA.toString();
		
		//verify if block is a named spawner
		if (event.getBlockPlaced().getType() != Material.MOB_SPAWNER || name == null || !name.startsWith(prefix) || !name.endsWith(SUFFIX)) return;
		
		//verify if mob exists
		Mob mob = Mob.fromName(name.substring(prefix.length(), name.length() - SUFFIX.length()));
		if (mob == null) return;
		
		// The state is a snapshot, so the new type reaches the block only through update.
		CreatureSpawner spawner = (CreatureSpawner) event.getBlockPlaced().getState();
		spawner.setSpawnedType(mob.getType());
		spawner.update();
	}
}
