/*
 * Contract for a player-only subcommand; the handler checks the sender is a player first.
 */
package me.welrorex.simplespawner.commands;

import org.bukkit.entity.Player;

public interface IPlayerCommand
{
	void execute(Player player, String[] args);
  
}
