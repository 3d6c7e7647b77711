// Stand-in for the Bukkit API: the server console, which holds every permission.
package org.bukkit.command;

import java.io.PrintStream;

public class ConsoleCommandSender implements CommandSender
{
	private final PrintStream out;

	public ConsoleCommandSender(PrintStream out)
	{
		this.out = out;
	}

	public String getName()
	{
		return "console";
	}

	public boolean hasPermission(String name)
	{
		return true;
	}

	public void sendMessage(String message)
	{
		// Bukkit prints no "[console] " prefix.
		out.println("[console] " + message);
	}
}
