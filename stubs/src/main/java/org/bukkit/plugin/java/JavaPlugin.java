// Stand-in for the Bukkit API: the plug-in's main class, with its data folder, its jar's files
// and its config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public abstract class JavaPlugin
{
	private Server server;
	private File dataFolder;
	private URLClassLoader jar;
	private FileConfiguration config;

	/**
	 * Called by the server stand-in before onEnable.
	 */
	public final void init(Server server, File dataFolder, URLClassLoader jar)
	{
		this.server = server;
		this.dataFolder = dataFolder;
		this.jar = jar;
	}

	public void onEnable()
	{
	}

	public Server getServer()
	{
		return server;
	}

	/**
	 * plugins/NAME, with the name from plugin.yml.
	 */
	public File getDataFolder()
	{
		return dataFolder;
	}

	public Logger getLogger()
	{
		// Bukkit's plug-in logger prefixes each record with the plug-in name; this is a plain
		// named logger.
		return Logger.getLogger(dataFolder.getName());
	}

	/**
	 * Null for a command that plugin.yml does not declare.
	 */
	public PluginCommand getCommand(String name)
	{
		return server.getCommand(name);
	}

	/**
	 * The file of that name in the plug-in's jar, or null.
	 */
	public InputStream getResource(String name)
	{
		URL url = jar.findResource(name);
		try
		{
			return url == null ? null : url.openStream();
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Copies the file from the jar into the data folder, over an existing one only with replace.
	 */
	public void saveResource(String name, boolean replace)
	{
		File file = new File(dataFolder, name);
		// Bukkit also logs a warning when it skips an existing file.
		if (file.exists() && !replace) return;
		file.getParentFile().mkdirs();
		// A name not in the jar ends in a NullPointerException here, where Bukkit throws an
		// IllegalArgumentException naming the resource.
		try (InputStream in = getResource(name))
		{
			Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	public FileConfiguration getConfig()
	{
		if (config == null) reloadConfig();
		return config;
	}

	/**
	 * Reads the data folder's config.yml anew into a new object, with the jar's config.yml as
	 * its defaults.
	 */
	public void reloadConfig()
	{
		config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
		try (InputStream defaults = getResource("config.yml"))
		{
			if (defaults != null) config.setDefaults(YamlConfiguration.loadConfiguration(defaults));
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	public void saveDefaultConfig()
	{
		saveResource("config.yml", false);
	}

	public void saveConfig()
	{
		try
		{
			getConfig().save(new File(dataFolder, "config.yml"));
		}
		catch (IOException e)
		{
			getLogger().warning("Could not save config.yml: " + e.getMessage());
		}
	}
}
