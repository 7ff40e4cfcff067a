/*
 * Searches plugins by name on a remote web service and sends the matches to a command sender; as a
 * Runnable, all work happens in run(). The constructor stores the search text and the sender.
 * run() calls open() for the search URL, reads one line and parses it as a JSON array. It then
 * sends one numbered line per entry, framed by header lines from Tools.getHeaderString.
 */
package com.zenlero.PluginTools;

import com.eclipsesource.json.JsonArray;
import com.eclipsesource.json.JsonValue;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class ThreadSimpleFind implements Runnable{
	String pname;
	CommandSender s;
	/**
	 * Chat prefix, used only for the failure message.
	 */
	String tag=ChatColor.RED+"["+ChatColor.GRAY+"PluginTools"+ChatColor.RED+"] "+ChatColor.LIGHT_PURPLE;
	public ThreadSimpleFind(String pname, CommandSender sender){
		this.pname=pname;
		this.s=sender;	
	}
	InputStream open() throws IOException{
		return new URL("http://api.bukget.org/3/search/plugin_name/like/"+pname).openStream();
	}
	public void run(){
		String response="";
		try {
			BufferedReader in=null;
	        try{
	        	 in = new BufferedReader(new InputStreamReader(open()));
	        }catch(FileNotFoundException e){
	        	
	        }
	            if(in!=null) {
	        	// Only the first line is read, so the whole JSON array must arrive on it; readLine
	        	// gives null for an empty body, which the check below also treats as failure.
	        	try{response=in.readLine();

	            }finally{in.close();}
	            }
	        } catch(MalformedURLException e) {
	        	
	        } catch(IOException e){
	        	
	}
		if(response!=null&&!response.isEmpty()){
			JsonArray plugins = JsonArray.readFrom(response);
			List<String> messages = new ArrayList<String>();
			messages.add(ChatColor.RED+Tools.getHeaderString("Results"));
			int index=0;
			for(JsonValue v : plugins.values()) {
				String name = v.asObject().get("plugin_name").asString();
				String slug =v.asObject().get("slug").asString();
				String description =v.asObject().get("description").asString();
				if(name.equals("")) name="No name found.";
				// An empty description is left off, giving e.g. "[0] Name - slug".
				if(description.equals("")){
					messages.add(ChatColor.RED+"["+ChatColor.GRAY+index+ChatColor.RED+"] "+ChatColor.LIGHT_PURPLE+name+" - "+slug);
				}else{
					messages.add(ChatColor.RED+"["+ChatColor.GRAY+index+ChatColor.RED+"] "+ChatColor.LIGHT_PURPLE+name+" - "+slug+" - "+description);
				}	
				index++;
			}
			// index equals the number of entries read, so zero means the array was empty.
			if(index>0){
				messages.add(ChatColor.RED+Tools.getHeaderString("End of results ("+index+")"));
			}else {
				messages.add(ChatColor.RED+Tools.getHeaderString("No results found"));
			}
			for(String message : messages){
				s.sendMessage(message);
			}
		}else{
			s.sendMessage(tag+"Something went wrong while searching. Please try again later.");
		}
	}

}
