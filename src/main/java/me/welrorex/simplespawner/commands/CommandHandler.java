/*
 * Routes /spawner subcommands to one instance of each command class, all created with the handler.
 * The first argument picks the subcommand, ignoring case. The handler checks that the sender is a
 * player where needed, then the argument count, then the permission node, and only then calls
 * execute. So each command can assume args[0] is its own name and, for get, give and set, that the
 * expected arguments exist. Anything unrecognised, or no arguments at all, shows a help page
 * filtered by the sender's permissions.
 */
package me.welrorex.simplespawner.commands;

import me.welrorex.simplespawner.SimpleSpawner;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandHandler implements CommandExecutor
{
	private SimpleSpawner plugin;
	
	//command classes
	private GetCommand getCmd;
	private GiveCommand giveCmd;
	private LimitCommand limitCmd;
	private ListCommand listCmd;
	private ReloadCommand reloadCmd;
	private SetCommand setCmd;
	
	public CommandHandler(SimpleSpawner plugin)
	{
		this.plugin = plugin;
		this.getCmd = new GetCommand(plugin);
		this.giveCmd = new GiveCommand(plugin);
		this.limitCmd = new LimitCommand(plugin);
		this.listCmd = new ListCommand(plugin);
		this.reloadCmd = new ReloadCommand(plugin);
		this.setCmd = new SetCommand(plugin);
	}
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		// A label other than spawner, such as an alias, falls through and nothing is sent.
		if (label.equalsIgnoreCase("spawner"))
		{
			if (args.length > 0)
			{
				//get command
				if (args[0].equalsIgnoreCase("get"))
				{
					if (sender instanceof Player)
					{
						Player player = (Player) sender;
						
						// The count is checked before the permission, so a sender without
						// spawner.get who types the wrong number of words sees the usage line, not
						// the permission error.
						if (args.length == 2)
						{
							if (player.hasPermission("spawner.get")) getCmd.execute(player, args);
							else noPermission(sender);
						}
						else showCommandUsage(sender, "/spawner get <mob>");
					}
					else noPlayer(sender);
				}
				//give command
				else if (args[0].equalsIgnoreCase("give"))
				{
					// give also works from the console; only the word count and spawner.give are
					// checked here.
					if (args.length == 3)
					{
						if (sender.hasPermission("spawner.give")) giveCmd.execute(sender, args);
						else noPermission(sender);
					}
					else showCommandUsage(sender, "/spawner give <player> <mob>");
				}
				//limit command
				else if (args[0].equalsIgnoreCase("limit"))
				{
					if (sender instanceof Player)
					{
						Player player = (Player) sender;
						
						// limit, list and reload accept any number of extra words, which those
						// commands do not read.
						if (player.hasPermission("spawner.limit")) limitCmd.execute(player, args);
						else noPermission(sender);
					}
					else noPlayer(sender);
				}
				//list command
				else if (args[0].equalsIgnoreCase("list"))
				{
					if (sender instanceof Player)
					{
						Player player = (Player) sender;
						
						if (player.hasPermission("spawner.list")) listCmd.execute(player, args);
						else noPermission(sender);
					}
					else noPlayer(sender);
				}
				//reload command
				else if (args[0].equalsIgnoreCase("reload"))
				{
					if (sender.hasPermission("spawner.reload")) reloadCmd.execute(sender, args);
					else noPermission(sender);
				}
				//set command
				else if (args[0].equalsIgnoreCase("set"))
				{
					if (sender instanceof Player)
					{
						Player player = (Player) sender;
						
						if (args.length == 2)
						{
							if (player.hasPermission("spawner.set")) setCmd.execute(player, args);
							else noPermission(sender);
						}
						else showCommandUsage(sender, "/spawner set <mob>");
					}
					else noPlayer(sender);
				}
				else showHelpPage(sender);
			}
			else showHelpPage(sender);
		}
		
		// Always true, so Bukkit never prints the usage text from the plugin descriptor.
		return true;
	}
	
	private void noPermission(CommandSender sender)
	{
		sender.sendMessage(this.plugin.getMessages().commandPermErr);
	}
	
	private void noPlayer(CommandSender console)
	{
		console.sendMessage(this.plugin.getMessages().playerCmdErr);
	}
	
	private void showHelpPage(CommandSender sender)
	{
		sender.sendMessage(ChatColor.GOLD + "" + ChatColor.BOLD + "" + ChatColor.STRIKETHROUGH + "                                                               ");
		sender.sendMessage(this.plugin.getMessages().helpPageTitle);
		sender.sendMessage("");
		// Each line appears only if the sender holds that subcommand's node, so a sender with none
		// sees just the title between the two bars.
		if (sender.hasPermission("spawner.get")) sender.sendMessage(ChatColor.AQUA + "/spawner get <mob> " + this.plugin.getMessages().getCmdDesc);
		if (sender.hasPermission("spawner.give")) sender.sendMessage(ChatColor.AQUA + "/spawner give <player> <mob> " + this.plugin.getMessages().giveCmdDesc);
		if (sender.hasPermission("spawner.limit")) sender.sendMessage(ChatColor.AQUA + "/spawner limit " + this.plugin.getMessages().limitCmdDesc);
		if (sender.hasPermission("spawner.list")) sender.sendMessage(ChatColor.AQUA + "/spawner list " + this.plugin.getMessages().listCmdDesc);
		if (sender.hasPermission("spawner.reload")) sender.sendMessage(ChatColor.AQUA + "/spawner reload " + this.plugin.getMessages().reloadCmdDesc);
		if (sender.hasPermission("spawner.set")) sender.sendMessage(ChatColor.AQUA + "/spawner set <mob> " + this.plugin.getMessages().setCmdDesc);
		sender.sendMessage(ChatColor.GOLD + "" + ChatColor.BOLD + "" + ChatColor.STRIKETHROUGH + "                                                               ");
	}
	
	private void showCommandUsage(CommandSender sender, String usage)
	{
		// The usage text, for example "/spawner get <mob>", replaces every %usage% in the
		// translated invalid-command message.
		sender.sendMessage(this.plugin.getMessages().invalidCmdErr.replaceAll("%usage%", usage));
	}
}
