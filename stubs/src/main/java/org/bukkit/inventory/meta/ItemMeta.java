// Stand-in for the Bukkit API: an item's display name.
package org.bukkit.inventory.meta;

public class ItemMeta
{
	private String displayName;

	/**
	 * Null when the item has no name.
	 */
	public String getDisplayName()
	{
		return displayName;
	}

	public void setDisplayName(String name)
	{
		this.displayName = name;
	}
}
