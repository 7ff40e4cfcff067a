/*
 * Searches BukGet by plugin name or description, reusing ThreadSimpleFind and replacing only how
 * the response stream is opened.
 */
package com.zenlero.PluginTools;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

import org.bukkit.command.CommandSender;

public class ThreadFind extends ThreadSimpleFind{
	public ThreadFind(String pname, CommandSender sender){
		super(pname,sender);
	}
	InputStream open() throws IOException{
		URLConnection connection = new URL("http://api.bukget.org/3/search").openConnection();
		// Enabling output makes the HTTP connection send the filter as a POST body.
		connection.setDoOutput(true);
		connection.getOutputStream().write(("filters="+URLEncoder.encode("[{\"field\":\"\",\"action\":\"likeor\",\"value\":[{\"plugin_name\":\""+pname+"\"},{\"description\":\""+pname+"\"}]}]","UTF-8")).getBytes());
		return connection.getInputStream();
	}
}
