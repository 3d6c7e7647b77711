/*
 * Plugin entry point. It builds the shared Configuration and Messages objects and loads both. Only
 * then does it wire the /spawner command and the event listeners, each given this plugin.
 */
package me.welrorex.simplespawner;

import me.welrorex.simplespawner.commands.CommandHandler;
import me.welrorex.simplespawner.listeners.BlockPlaceListener;
import me.welrorex.simplespawner.listeners.EntityExplodeListener;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class SimpleSpawner extends JavaPlugin
{
	private Configuration configuration;
	private Messages messages;

	@Override
	public void onEnable()
	{
		// Must come first; the getters below return null until it runs.
		createClasses();
		
		getConfiguration().loadConfig();
		getMessages().loadMessages();
		
		registerCommands();
		registerEvents();
	}
	
	private void createClasses()
	{
		this.configuration = new Configuration(this);
		this.messages = new Messages(this);
	}
	
	private void registerCommands()
	{
		getCommand("spawner").setExecutor(new CommandHandler(this));
	}
	
	private void registerEvents()
	{
		PluginManager pm = getServer().getPluginManager();
		
		pm.registerEvents(new BlockPlaceListener(this), this);
		pm.registerEvents(new EntityExplodeListener(this), this);
	}
	
	public Configuration getConfiguration()
	{
		return this.configuration;
	}
	
	public Messages getMessages()
	{
		return this.messages;
	}
}
