/*
 * Runs the ptool command: the first argument picks an action and the second names a plugin, URL or
 * search term. Install and search run on new threads, while load, enable, disable and info act at
 * once through the plugin manager. All replies carry the shared tag.
 */
package com.zenlero.PluginTools;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginTools extends JavaPlugin{
	public Logger log=Logger.getLogger("Minecraft");
	static String tag=ChatColor.RED+"["+ChatColor.GRAY+"PluginTools"+ChatColor.RED+"] "+ChatColor.LIGHT_PURPLE;
	
	public void onEnable(){
		new Thread(new ThreadUpdateCheck(this,getFile())).start();
	}
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
		if(!label.equals("ptool"))return false;
		if(args.length<2){
			Tools.sendHelp(sender);
			return true;
		}
		String name=args[1];
		// Looked up for every action, but only disable, enable and info read it; null means no
		// loaded plugin has that name.
		Plugin p=getServer().getPluginManager().getPlugin(name);
		switch(args[0]){
		case "install":
			// No break: install builds the BukGet download URL and falls through, so it starts the
			// same thread as installurl.
			name="http://api.bukget.org/3/plugins/bukkit/"+name+"/latest/download";
		case "installurl":
			new Thread(new ThreadInstall(name,sender,getServer())).start();
			break;
		case "find":
			new Thread(new ThreadFind(name,sender)).start();
			break;
		case "fastfind":
			new Thread(new ThreadSimpleFind(name,sender)).start();
			break;
		case "load":
			if(name.endsWith(".jar"))name=name.substring(0,name.length()-4);
			sender.sendMessage(tag+(Tools.loadPlugin(name,getServer())?"Loaded ":"Could not load ")+name+".");
			break;
		case "disable":
		case "enable":
		case "info":
			if(p==null){
				sender.sendMessage(tag+"Plugin "+name+" not found.");
				break;
			}
			if(args[0].equals("disable"))getServer().getPluginManager().disablePlugin(p);
			if(args[0].equals("enable"))getServer().getPluginManager().enablePlugin(p);
			sender.sendMessage(tag+p.getName()+" "+p.getDescription().getVersion()+(p.isEnabled()?", enabled - ":", disabled - ")+p.getDescription().getDescription());
			break;
		default:
			Tools.sendHelp(sender);
		}
		return true;
	}
}
