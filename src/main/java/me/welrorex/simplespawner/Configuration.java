/*
 * Keeps the plugin's config.yml in memory: the explosion switch, per-tier spawner limits read from
 * the permissions section, and per-player spawn counts under players.<name>. The constructor
 * writes the default file if none exists. loadConfig must run before getSpawnersLimit can return
 * anything but zero. addSpawner saves the whole file on each increment.
 */
package me.welrorex.simplespawner;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class Configuration
{
	private SimpleSpawner plugin;
	private FileConfiguration config;
	
	public boolean disableExplosions;

	private Map<String, Integer> permissions = new HashMap<String, Integer>();
	
	public Configuration(SimpleSpawner plugin)
	{
		plugin.getConfig().options().copyDefaults(true);
		plugin.saveDefaultConfig();
		
		this.plugin = plugin;
		this.config = plugin.getConfig();
	}
	
	public void loadConfig() {
	    this.disableExplosions = this.config.getBoolean("disable-explosions");
	    
	    this.permissions.clear();
	    // Each value under permissions must be an integer, or the cast below fails.
	    Map<String, Object> map = this.config.getConfigurationSection("permissions").getValues(false);
	    for (Map.Entry<String, Object> entry : map.entrySet()) {
	      this.permissions.put(entry.getKey(), (Integer) entry.getValue());
	    }
	}
	  
	public void reloadConfig()
	{
		// Through the plug-in, so that saveConfig writes the object read here, defaults included.
		this.plugin.reloadConfig();
		this.config = this.plugin.getConfig();
		loadConfig();
	}
	
	public int getSpawners(Player player)
	{
		// A name with no entry reads as 0.
		return this.config.getInt("players." + player.getName());
	}
	
	public void addSpawner(Player player)
	{
		this.config.set("players." + player.getName(), getSpawners(player) + 1);
		
		this.plugin.saveConfig();
	}
	
	public int getSpawnersLimit(Player player)
    {
		// Example: tiers vip=5 and mvp=10 with both nodes held gives 10; with neither node held,
		// 0.
		int limit = 0;

		// If several tiers match, the largest value wins.
		for (Map.Entry<String, Integer> entry : this.permissions.entrySet()) {
		  if (player.hasPermission("spawner.limit." + entry.getKey()))
		    limit = Math.max(limit, entry.getValue());
		}

		return limit;
    }
	
}
