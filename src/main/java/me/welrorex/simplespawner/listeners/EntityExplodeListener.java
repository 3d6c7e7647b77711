/*
 * Cancels every entity explosion while the plug-in's configuration flag is set. The flag is
 * fetched from the plug-in on each event rather than kept here, so a reload takes effect at once.
 */
package me.welrorex.simplespawner.listeners;

import me.welrorex.simplespawner.SimpleSpawner;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityExplodeEvent;

/**
 * Cancels explosions while config.yml's disable-explosions is true.
 */
public class EntityExplodeListener implements Listener
{
	private SimpleSpawner plugin;
	
	public EntityExplodeListener(SimpleSpawner plugin)
	{
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onEntityExplode(EntityExplodeEvent event)
	{
		//verify if explosions are disabled
		if (this.plugin.getConfiguration().disableExplosions) event.setCancelled(true);
	}
}
