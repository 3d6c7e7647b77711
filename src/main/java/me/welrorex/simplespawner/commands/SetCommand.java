/*
 * Lets a player change the mob type of the spawner they are looking at, after checking the mob
 * name and a per-mob permission.
 */
package me.welrorex.simplespawner.commands;

import me.welrorex.simplespawner.Mob;
import me.welrorex.simplespawner.SimpleSpawner;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class SetCommand implements IPlayerCommand {

	private SimpleSpawner plugin;

	public SetCommand(SimpleSpawner plugin) {
		this.plugin = plugin;
	}

	@Override
	public void execute(Player player, String[] args) {
		// Reads args[1] with no length check, so callers must pass at least two arguments.
		String mob = args[1].toLowerCase();
		// Looks up to 100 blocks along the player's line of sight.
		Block block = player.getTargetBlock(null, 100);

		if (block != null && block.getType() == Material.MOB_SPAWNER) {
			if (!Mob.getMobList().contains(mob)) {
				player.sendMessage(plugin.getMessages().invalidMobErr);
				return;
			}

			if (!player.hasPermission("spawner.mob." + mob)) {
				player.sendMessage(plugin.getMessages().mobPermErr);
				return;
			}

			mob = Mob.valueOf(mob.toUpperCase()).getName();
			EntityType type = Mob.fromName(mob).getType();
			String name = ChatColor.AQUA + mob + " SimpleSpawner";

			// Changes to this block state reach the world only when update() is called.
			CreatureSpawner spawner = (CreatureSpawner) block.getState();
			spawner.setSpawnedType(type);
			spawner.update();

			player.sendMessage(plugin.getMessages().setCmd.replaceAll("%spawner%", name));
		} else {
			player.sendMessage(plugin.getMessages().invalidBlockErr);
		}
	}
}
