// Stand-in for the Bukkit API: the chat colours SimpleSpawner uses.
package org.bukkit;

public enum ChatColor
{
	/**
	 * Bukkit has every colour and format; only these four exist here.
	 */
	GOLD('6'), AQUA('b'), BOLD('l'), STRIKETHROUGH('m');

	private final char code;

	private ChatColor(char code)
	{
		this.code = code;
	}

	@Override
	public String toString()
	{
		return "\u00A7" + code;
	}

	/**
	 * Turns each altColorChar that precedes a colour or format code into the section sign.
	 */
	public static String translateAlternateColorCodes(char altColorChar, String text)
	{
		char[] chars = text.toCharArray();
		for (int i = 0; i + 1 < chars.length; i++)
		{
			char next = Character.toLowerCase(chars[i + 1]);
			if (chars[i] == altColorChar && "0123456789abcdefklmnor".indexOf(next) >= 0)
			{
				chars[i] = '\u00A7';
				chars[i + 1] = next;
			}
		}
		return new String(chars);
	}
}
