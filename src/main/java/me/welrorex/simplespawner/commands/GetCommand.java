/*
 * Hands the calling player one named spawner item for a mob. It first checks, in order, that the
 * mob exists, that the player holds spawner.mob.<name>, that they are under their spawner limit,
 * and that they have a free inventory slot. The first failed check sends its message and stops.
 * Each success raises the player's stored count unless they hold spawner.limit.unlimited.
 */
package me.welrorex.simplespawner.commands;

import me.welrorex.simplespawner.Mob;
import me.welrorex.simplespawner.SimpleSpawner;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GetCommand implements IPlayerCommand
{
	private SimpleSpawner plugin;
	
	public GetCommand(SimpleSpawner plugin)
	{
		this.plugin = plugin;
	}

	@Override
	public void execute(Player player, String[] args)
	{
		String mob = args[1].toLowerCase();
		
		//verify if mob exists
		if (!Mob.getMobList().contains(mob))
		{
			player.sendMessage(this.plugin.getMessages().invalidMobErr);
			return;
		}
		
		//verify if player has permission for certain mob
		if (!player.hasPermission("spawner.mob." + mob))
		{
			player.sendMessage(this.plugin.getMessages().mobPermErr);
			return;
		}
		
		//verify if player can get spawner
		int limit = this.plugin.getConfiguration().getSpawnersLimit(player);
		// Example: with a limit of 3, a count of 2 passes and becomes 3, and a count of 3 is then
		// refused. A player with no tier has a limit of 0 and is always refused without the
		// unlimited node.
		if (this.plugin.getConfiguration().getSpawners(player) >= limit && !player.hasPermission("spawner.limit.unlimited"))
		{
			player.sendMessage(this.plugin.getMessages().limitErr.replaceAll("%limit%", limit + ""));
			return;
		}
		
		//verify if player has an empty slot available
		if (player.getInventory().firstEmpty() == -1)
		{
			player.sendMessage(this.plugin.getMessages().fullInventoryErr);
			return;
		}
		
		//give spawner
		mob = Mob.valueOf(mob.toUpperCase()).getName();
		
		ItemStack item = new ItemStack(Material.MOB_SPAWNER, 1);
		ItemMeta meta = item.getItemMeta();
		String name = ChatColor.AQUA + mob + " SimpleSpawner";
		meta.setDisplayName(name);
		item.setItemMeta(meta);
		
		player.getInventory().addItem(item);
		player.sendMessage(this.plugin.getMessages().getCmd.replaceAll("%spawner%", name));
		
		//add spawner to config
		if (!player.hasPermission("spawner.limit.unlimited")) this.plugin.getConfiguration().addSpawner(player);
	}
}
