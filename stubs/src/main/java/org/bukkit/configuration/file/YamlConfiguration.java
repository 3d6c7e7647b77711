// Stand-in for the Bukkit API: a configuration read and written as YAML through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

@SuppressWarnings("unchecked")
public class YamlConfiguration extends FileConfiguration
{
	private YamlConfiguration(Map<String, Object> values)
	{
		super(values == null ? new LinkedHashMap<String, Object>() : values);
	}

	/**
	 * An empty configuration where the file is missing.
	 */
	public static YamlConfiguration loadConfiguration(File file)
	{
		try (InputStream in = new FileInputStream(file))
		{
			return loadConfiguration(in);
		}
		catch (FileNotFoundException e)
		{
			return new YamlConfiguration(null);
		}
		catch (IOException e)
		{
			// Bukkit logs a read failure and returns an empty configuration; this throws.
			throw new UncheckedIOException(e);
		}
	}

	public static YamlConfiguration loadConfiguration(InputStream in)
	{
		// Malformed YAML, or a top level that is not a map, throws here, where Bukkit logs it and
		// returns an empty configuration.
		return new YamlConfiguration((Map<String, Object>) new Yaml().load(new InputStreamReader(in, StandardCharsets.UTF_8)));
	}

	@Override
	public void save(File file) throws IOException
	{
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Map<String, Object> out = copyDefaults && defaults != null ? merge(defaults.getValues(false), values) : values;
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), new Yaml(options).dump(out).getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * The defaults with the values laid over them, section by section.
	 */
	private static Map<String, Object> merge(Map<String, Object> defaults, Map<String, Object> values)
	{
		Map<String, Object> merged = new LinkedHashMap<String, Object>(defaults);
		for (Map.Entry<String, Object> entry : values.entrySet())
		{
			Object fallback = merged.get(entry.getKey());
			boolean sections = fallback instanceof Map && entry.getValue() instanceof Map;
			merged.put(entry.getKey(), sections ? merge((Map<String, Object>) fallback, (Map<String, Object>) entry.getValue()) : entry.getValue());
		}
		return merged;
	}
}
