// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import org.bukkit.Server;
import org.bukkit.command.*;
import org.bukkit.plugin.*;

public class JavaPlugin implements Plugin{
	/**
	 * Public fields filled by Server.loadPlugin; Bukkit keeps these private.
	 */
	public Server server;
	public File file;
	public PluginDescriptionFile description;
	public boolean enabled;
	public Server getServer(){return server;}
	protected File getFile(){return file;}
	public PluginDescriptionFile getDescription(){return description;}
	public String getName(){return description.getName();}
	public boolean isEnabled(){return enabled;}
	public void onEnable(){}
	public boolean onCommand(CommandSender sender,Command command,String label,String[] args){return false;}
}
