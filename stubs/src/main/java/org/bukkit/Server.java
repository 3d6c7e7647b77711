// Stand-in for the Minecraft server: loads plug-in jars as a server does, keeps the online
// players, routes typed commands to their executors and events to the listeners, and reads
// console lines from standard input until "stop" or the end of input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server
{
	private final File pluginsFolder;
	private final PrintStream out;
	private final ConsoleCommandSender console;
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final Map<String, Player> players = new HashMap<String, Player>();

	public Server(File pluginsFolder, PrintStream out)
	{
		this.pluginsFolder = pluginsFolder;
		this.out = out;
		this.console = new ConsoleCommandSender(out);
	}

	/**
	 * java -jar server-stand-in.jar PLUGIN.jar ...: data folders go under ./plugins.
	 */
	public static void main(String[] args) throws Exception
	{
		Server server = new Server(new File("plugins"), new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		for (String jar : args) server.load(new File(jar));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine())
		{
			try
			{
				if (!line.trim().isEmpty()) server.run(line.trim());
			}
			catch (Exception e)
			{
				e.printStackTrace(server.out);
			}
		}
	}

	/**
	 * Reads plugin.yml from the jar (or classes folder), declares its commands, then creates the
	 * main class and enables it.
	 */
	@SuppressWarnings("unchecked")
	public void load(File jar) throws Exception
	{
		URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, Server.class.getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream())
		{
			description = new Yaml().load(in);
		}
		Map<String, Object> declared = (Map<String, Object>) description.get("commands");
		// Aliases from plugin.yml are not registered, unlike Bukkit, which maps each alias to its
		// command too.
		if (declared != null) for (String name : declared.keySet()) commands.put(name.toLowerCase(), new PluginCommand(name));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
		plugin.init(this, new File(pluginsFolder, (String) description.get("name")), loader);
		plugin.onEnable();
		out.println("Enabled " + description.get("name"));
	}

	public PluginManager getPluginManager()
	{
		return pluginManager;
	}

	/**
	 * The online player of that name, or null.
	 */
	public Player getPlayerExact(String name)
	{
		return players.get(name.toLowerCase());
	}

	public PluginCommand getCommand(String name)
	{
		return commands.get(name);
	}

	/**
	 * One console line: a player joins or acts, or the console types a command.
	 */
	public void run(String line) throws Exception
	{
		String[] words = line.split("\\s+");
		if (words[0].equals("join") && words.length > 1)
		{
			players.put(words[1].toLowerCase(), new Player(words[1], new HashSet<String>(Arrays.asList(words).subList(2, words.length)), out));
			return;
		}
		if (!Arrays.asList("as", "place", "look", "inventory", "explode").contains(words[0]))
		{
			dispatch(console, words);
			return;
		}
		Player player = words.length > 1 ? getPlayerExact(words[1]) : null;
		if (player == null)
		{
			out.println("No such player online");
			return;
		}
		Block block = player.getTargetBlock(null, 100);
		switch (words[0])
		{
		case "as":
			dispatch(player, Arrays.copyOfRange(words, 2, words.length));
			break;
		case "place":
			ItemStack[] items = player.getInventory().getContents();
			int slot = 0;
			while (slot < items.length && items[slot] == null) slot++;
			if (slot == items.length)
			{
				out.println(player.getName() + " has nothing to place");
				break;
			}
			ItemStack item = items[slot];
			items[slot] = null;
			// The block takes the item's type before the event is called, and nothing can cancel
			// the placement, unlike in Bukkit.
			block.setType(item.getType());
			pluginManager.callEvent(new BlockPlaceEvent(block, item));
			break;
		case "look":
			BlockState state = block.getState();
			String spawns = state instanceof CreatureSpawner ? " spawning " + ((CreatureSpawner) state).getSpawnedType() : "";
			out.println(player.getName() + " looks at " + block.getType() + spawns);
			break;
		case "inventory":
			List<String> names = new ArrayList<String>();
			for (ItemStack held : player.getInventory().getContents())
			{
				if (held == null) continue;
				String name = held.getItemMeta().getDisplayName();
				names.add(name == null ? held.getType().name() : name);
			}
			out.println(player.getName() + " holds " + names);
			break;
		default:
			EntityExplodeEvent event = new EntityExplodeEvent(new ArrayList<Block>(Arrays.asList(block)));
			pluginManager.callEvent(event);
			if (!event.isCancelled()) for (Block destroyed : event.blockList()) destroyed.setType(Material.AIR);
			out.println(event.isCancelled() ? "The explosion was cancelled" : "The explosion destroyed the block");
		}
	}

	private void dispatch(CommandSender sender, String[] words)
	{
		String label = words.length == 0 ? "" : words[0].replaceFirst("^/", "");
		PluginCommand command = commands.get(label.toLowerCase());
		// onCommand's result is ignored and no plugin.yml permission is checked, whereas Bukkit
		// refuses a sender lacking it and shows the usage text when onCommand returns false.
		if (command == null || command.getExecutor() == null) out.println("Unknown command: " + label);
		else command.getExecutor().onCommand(sender, command, label, Arrays.copyOfRange(words, 1, words.length));
	}
}
