/*
 * Contract for a subcommand run by the server console, taking the whole argument array.
 */
package me.welrorex.simplespawner.commands;

import org.bukkit.command.ConsoleCommandSender;

public interface IConsoleCommand
{
	void execute(ConsoleCommandSender console, String[] args);
}
