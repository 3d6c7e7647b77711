/*
 * Gives an online player a named spawner item on behalf of any sender, console included. Unlike
 * the get command, it checks neither the per-mob permission nor the limit, and it does not raise
 * the target's stored count. It only needs the target to be online, a known mob and a free slot in
 * the target's inventory.
 */
package me.welrorex.simplespawner.commands;

import me.welrorex.simplespawner.Mob;
import me.welrorex.simplespawner.SimpleSpawner;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GiveCommand implements IDefaultCommand
{
	private SimpleSpawner plugin;
	
	public GiveCommand(SimpleSpawner plugin)
	{
		this.plugin = plugin;
	}

	@Override
	public void execute(CommandSender sender, String[] args)
	{	
		// Needs the full name; a partial name finds no one.
		Player target = this.plugin.getServer().getPlayerExact(args[1]);
		String mob = args[2].toLowerCase();
		
		//verify if target is online
		if (target == null)
		{
			sender.sendMessage(this.plugin.getMessages().invalidPlayerErr);
			return;
		}
		
		//verify if mob exists
		if (!Mob.getMobList().contains(mob))
		{
			sender.sendMessage(this.plugin.getMessages().invalidMobErr);
			return;
		}
		
		//verify if player has an empty slot available
		if (target.getInventory().firstEmpty() == -1)
		{
			sender.sendMessage(this.plugin.getMessages().fullInventoryErr);
			return;
		}
		
		//give spawner
		mob = Mob.valueOf(mob.toUpperCase()).getName();
		
		ItemStack item = new ItemStack(Material.MOB_SPAWNER, 1);
		ItemMeta meta = item.getItemMeta();
		String name = ChatColor.AQUA + mob + " SimpleSpawner";
		meta.setDisplayName(name);
		item.setItemMeta(meta);
		
		target.getInventory().addItem(item);
		target.sendMessage(this.plugin.getMessages().getCmd.replaceAll("%spawner%", name));
		// The target gets the same text as /spawner get, while the sender gets a confirmation
		// naming both.
		sender.sendMessage(this.plugin.getMessages().giveCmd.replaceAll("%spawner%", name).replaceAll("%player%", target.getName()));
	}
}
