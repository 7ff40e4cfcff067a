// Bukkit server stand-in: plugin manager and console.
package org.bukkit;

import java.io.*;
import java.net.*;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;

public class Server implements CommandSender{
	List<JavaPlugin> plugins=new CopyOnWriteArrayList<>();

	public static void main(String[] args)throws Exception{
		Server server=new Server();
		for(File f:new File("plugins").listFiles())if(f.getName().endsWith(".jar"))server.loadPlugin(f);
		for(Plugin p:server.plugins)server.enablePlugin(p);
		BufferedReader in=new BufferedReader(new InputStreamReader(System.in));
		for(String line;(line=in.readLine())!=null;){
			String[] words=line.trim().split(" +");
			// Every enabled plugin receives each console line with a null Command, unlike Bukkit,
			// which routes a command only to the plugin that registered it.
			for(JavaPlugin p:server.plugins)if(p.enabled)p.onCommand(server,null,words[0],Arrays.copyOfRange(words,1,words.length));
		}
	}
	public void sendMessage(String message){System.out.println(ChatColor.stripColor(message));}
	public Server getPluginManager(){return this;}
	public List<JavaPlugin> getPlugins(){return plugins;}
	public Plugin getPlugin(String name){
		for(Plugin p:plugins)if(p.getName().equals(name))return p;
		return null;
	}
	public Plugin loadPlugin(File file)throws InvalidPluginException,InvalidDescriptionException{
		try{
			ClassLoader loader=new URLClassLoader(new URL[]{file.toURI().toURL()},getClass().getClassLoader());
			InputStream in=loader.getResourceAsStream("plugin.yml");
			if(in==null)throw new InvalidDescriptionException();
			PluginDescriptionFile description=new PluginDescriptionFile(in);
			JavaPlugin p=(JavaPlugin)loader.loadClass(description.getProperty("main")).newInstance();
			p.server=this;p.file=file;p.description=description;
			plugins.add(p);
			return p;
		}catch(IOException|ReflectiveOperationException e){
			throw new InvalidPluginException();
		}
	}
	public void enablePlugin(Plugin p){
		JavaPlugin plugin=(JavaPlugin)p;
		if(!plugin.enabled){
			plugin.enabled=true;
			plugin.onEnable();
		}
	}
	/**
	 * Only clears the flag; Bukkit also calls onDisable.
	 */
	public void disablePlugin(Plugin p){((JavaPlugin)p).enabled=false;}
}
