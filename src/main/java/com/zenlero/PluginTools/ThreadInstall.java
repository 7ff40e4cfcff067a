/*
 * Downloads a plugin into the plugins folder off the command thread, unpacks and deletes zip
 * archives, then loads the plugin by file name and tells the sender the outcome.
 */
package com.zenlero.PluginTools;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;

public class ThreadInstall implements Runnable{
	String url;
	CommandSender s;
	Server server;
	public ThreadInstall(String url, CommandSender sender, Server server){
		this.url=url;
		this.s=sender;
		this.server=server;
	}
	public void run(){
		File file;
		try{
			URLConnection connection=new URL(url).openConnection();
			// Named from the connection's URL after the request, so a redirect yields the final
			// path's file name; an existing file is replaced.
			Files.copy(connection.getInputStream(),(file=new File("plugins",new File(connection.getURL().getPath()).getName())).toPath(),StandardCopyOption.REPLACE_EXISTING);
			if(file.getName().endsWith(".zip")){
				Tools.unZipIt(file.getPath());
				file.delete();
			}
		}catch(IOException e){
			s.sendMessage(PluginTools.tag+"Could not download "+url+".");
			return;
		}
		// Strips one extension, so Foo.jar becomes Foo.
		String name=file.getName().replaceAll("\\.\\w+$","");
		s.sendMessage(PluginTools.tag+(Tools.loadPlugin(name,server)?"Installed ":"Could not load ")+name+".");
	}
}
