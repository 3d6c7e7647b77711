// Stand-in for the Bukkit API: a configuration that is saved to a file.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;

public abstract class FileConfiguration extends ConfigurationSection
{
	protected boolean copyDefaults;

	protected FileConfiguration(Map<String, Object> values)
	{
		super(values);
	}

	public void setDefaults(FileConfiguration defaults)
	{
		this.defaults = defaults;
	}

	/**
	 * The options are kept on the configuration itself.
	 */
	public FileConfiguration options()
	{
		return this;
	}

	/**
	 * With true, save writes the defaults that the file lacks too.
	 */
	public FileConfiguration copyDefaults(boolean value)
	{
		this.copyDefaults = value;
		return this;
	}

	public abstract void save(File file) throws IOException;
}
