/*
 * Contract for a subcommand any sender may run; args[0] is the subcommand word.
 */
package me.welrorex.simplespawner.commands;

import org.bukkit.command.CommandSender;

public interface IDefaultCommand
{
	void execute(CommandSender sender, String[] args);
}
