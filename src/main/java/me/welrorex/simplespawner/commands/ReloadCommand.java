/*
 * Re-reads config.yml and lang.yml, then confirms with the reload text.
 */
package me.welrorex.simplespawner.commands;

import me.welrorex.simplespawner.SimpleSpawner;

import org.bukkit.command.CommandSender;

public class ReloadCommand implements IDefaultCommand
{
	private SimpleSpawner plugin;
	
	public ReloadCommand(SimpleSpawner plugin)
	{
		this.plugin = plugin;
	}

	@Override
	public void execute(CommandSender sender, String[] args)
	{
		this.plugin.getConfiguration().reloadConfig();
		this.plugin.getMessages().reloadMessages();
		
		// Read after the reload, so the confirmation already uses the new lang.yml.
		sender.sendMessage(this.plugin.getMessages().reloadCmd);
	}
}
