/*
 * Lists, comma-separated, the display names of the mobs the player holds spawner.mob.<name> for,
 * or "none" if there are none.
 */
package me.welrorex.simplespawner.commands;

import me.welrorex.simplespawner.Mob;
import me.welrorex.simplespawner.SimpleSpawner;

import org.bukkit.entity.Player;

public class ListCommand implements IPlayerCommand
{
	private SimpleSpawner plugin;
	
	public ListCommand(SimpleSpawner plugin)
	{
		this.plugin = plugin;
	}

	@Override
	public void execute(Player player, String[] args)
	{
		String mobs = "";
		// first keeps the separator off the front of the list.
		boolean first = true;
		
		// Order follows Mob.getMobList, so a player with both nodes may see "Cow, Pig" or "Pig,
		// Cow".
		for (String mob : Mob.getMobList())
		{
			if (player.hasPermission("spawner.mob." + mob))
			{
				if (first)
				{
					mobs = mobs + Mob.valueOf(mob.toUpperCase()).getName();
					first = false;
				}
				else mobs = mobs + ", " + Mob.valueOf(mob.toUpperCase()).getName();
			}
		}
		
		if (mobs.isEmpty()) mobs = "none";
		player.sendMessage(this.plugin.getMessages().listCmd.replaceAll("%mobs%", mobs));
	}
}
