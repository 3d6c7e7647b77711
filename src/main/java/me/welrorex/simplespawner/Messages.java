/*
 * Loads chat texts from lang.yml in the plugin data folder, backed by the copy bundled in the jar,
 * and turns &-colour codes into ready-to-send strings held in public fields. The file is read
 * lazily. The first loadMessages call goes through getMessages, which runs reloadMessages, which
 * itself calls loadMessages once before the outer call fills the fields again. reloadMessages
 * re-reads the file and refills every field, so callers should read the fields each time rather
 * than keep copies.
 */
package me.welrorex.simplespawner;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Messages
{
	private SimpleSpawner plugin;
	public FileConfiguration messages = null;
	public File messagesFile = null;
	
	/**
	 * Every field below holds translated text and stays null until loadMessages runs.
	 */
	public String invalidCmdErr;
	public String invalidPlayerErr;
	public String invalidMobErr;
	public String invalidBlockErr;
	public String commandPermErr;
	public String playerCmdErr;
	public String mobPermErr;
	public String fullInventoryErr;
	public String limitErr;
	  
	public String getCmd;
	public String giveCmd;
	public String limitCmd;
	public String unlimitedCmd;
	public String listCmd;
	public String reloadCmd;
	public String setCmd;

	public String helpPageTitle;
	public String getCmdDesc;
	public String giveCmdDesc;
	public String limitCmdDesc;
	public String listCmdDesc;
	public String reloadCmdDesc;
	public String setCmdDesc;
	
	public Messages(SimpleSpawner plugin)
	{
	    this.plugin = plugin;
	}
	  
	public void loadMessages() {
		// With copyDefaults on, a later save writes any key missing from the file, using the
		// bundled values.
		getMessages().options().copyDefaults(true);
		// By this point getMessages has set messagesFile, which saveDefaultMessages needs.
		saveDefaultMessages();
		
		this.invalidCmdErr = translateText(getMessages().getString("invalid-cmd-err"));
		this.invalidPlayerErr = translateText(getMessages().getString("invalid-player-err"));
		this.invalidMobErr = translateText(getMessages().getString("invalid-mob-err"));
		this.invalidBlockErr = translateText(getMessages().getString("invalid-block-err"));
		this.commandPermErr = translateText(getMessages().getString("command-perm-err"));
		this.playerCmdErr = translateText(getMessages().getString("player-cmd-err"));
		this.limitErr = translateText(getMessages().getString("limit-err"));
		this.mobPermErr = translateText(getMessages().getString("mob-perm-err"));
		this.fullInventoryErr = translateText(getMessages().getString("full-inventory-err"));
		
		this.getCmd = translateText(getMessages().getString("get-cmd"));
		this.giveCmd = translateText(getMessages().getString("give-cmd"));
		this.limitCmd = translateText(getMessages().getString("limit-cmd"));
		this.unlimitedCmd = translateText(getMessages().getString("unlimited-cmd"));
		this.listCmd = translateText(getMessages().getString("list-cmd"));
		this.reloadCmd = translateText(getMessages().getString("reload-cmd"));
		this.setCmd = translateText(getMessages().getString("set-cmd"));
		
		this.helpPageTitle = translateText(getMessages().getString("help-page-title"));
		this.getCmdDesc = translateText(getMessages().getString("get-cmd-desc"));
		this.giveCmdDesc = translateText(getMessages().getString("give-cmd-desc"));
		this.limitCmdDesc = translateText(getMessages().getString("limit-cmd-desc"));
		this.listCmdDesc = translateText(getMessages().getString("list-cmd-desc"));
		this.reloadCmdDesc = translateText(getMessages().getString("reload-cmd-desc"));
		this.setCmdDesc = translateText(getMessages().getString("set-cmd-desc"));
	}
	  
	public void reloadMessages() {
		if (this.messagesFile == null) {
			this.messagesFile = new File(this.plugin.getDataFolder(), "lang.yml");
	    }

		// Keys absent from the file, including on a first run before lang.yml is written, resolve
		// through the defaults set below.
		this.messages = YamlConfiguration.loadConfiguration(this.messagesFile);

		InputStream defConfigStream = this.plugin.getResource("lang.yml");
		if (defConfigStream != null) {
	    	YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
	    	this.messages.setDefaults(defConfig);
		}
		
		loadMessages();
	}
	  
	private FileConfiguration getMessages() {
		if (this.messages == null) {
			reloadMessages();
	    }

		return this.messages;
	}
	  
	public void saveMessages() {
		// Nothing is written before the file has been loaded once.
		if (this.messages == null || this.messagesFile == null) {
			return;
		}
		try
		{
			getMessages().save(this.messagesFile);
		} catch (IOException ex) {
			this.plugin.getLogger().warning("Could not save config to " + this.messagesFile);
			this.plugin.getLogger().warning(ex.getMessage());
		}
	}
	  
	public void saveDefaultMessages() {
		// Copies the bundled lang.yml only when none exists, so edits to the file survive.
		if (!this.messagesFile.exists())
			this.plugin.saveResource("lang.yml", false);
	}
	
	private String translateText(String text)
	{
		// Example: "&cNo permission" becomes the red colour code followed by No permission.
		return ChatColor.translateAlternateColorCodes('&', text);
	}
}
