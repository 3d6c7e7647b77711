/*
 * Tells the player how many more spawners /spawner get will allow them, or that they are
 * unlimited.
 */
package me.welrorex.simplespawner.commands;

import me.welrorex.simplespawner.SimpleSpawner;

import org.bukkit.entity.Player;

public class LimitCommand implements IPlayerCommand
{
	private SimpleSpawner plugin;
	
	public LimitCommand(SimpleSpawner plugin)
	{
		this.plugin = plugin;
	}

	@Override
	public void execute(Player player, String[] args)
	{
		// The same node that lets GetCommand pass the limit.
		if (player.hasPermission("spawner.limit.unlimited")) player.sendMessage(this.plugin.getMessages().unlimitedCmd);
		else
		{
			// Remaining allowance: a limit of 5 with 3 already taken reports 2.
			int limit = this.plugin.getConfiguration().getSpawnersLimit(player) - this.plugin.getConfiguration().getSpawners(player);
			player.sendMessage(this.plugin.getMessages().limitCmd.replaceAll("%spawners%", limit + ""));
		}
	}
}
