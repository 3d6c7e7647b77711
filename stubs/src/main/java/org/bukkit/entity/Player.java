// Stand-in for the Bukkit API: an online player with a fixed set of permission nodes, an
// inventory and the one block they look at.
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender
{
	private final String name;
	private final Set<String> permissions;
	private final PrintStream out;
	private final PlayerInventory inventory = new PlayerInventory();
	private final Block target = new Block(Material.AIR);

	public Player(String name, Set<String> permissions, PrintStream out)
	{
		this.name = name;
		this.permissions = permissions;
		this.out = out;
	}

	public String getName()
	{
		return name;
	}

	public boolean hasPermission(String node)
	{
		// Only the nodes given at join count; plugin.yml permission defaults and operator status,
		// which Bukkit applies, are ignored.
		return permissions.contains(node);
	}

	public void sendMessage(String message)
	{
		out.println("[" + name + "] " + message);
	}

	public PlayerInventory getInventory()
	{
		return inventory;
	}

	/**
	 * The block the player looks at, whatever is passed through.
	 */
	public Block getTargetBlock(Set<Material> transparent, int maxDistance)
	{
		return target;
	}
}
