/*
 * Static helpers for the plugin's commands: fixed-width chat header lines, the help text,
 * extracting jar entries from a zip into the plugins folder, and loading and enabling a jar from
 * that folder. Paths are relative to the working directory; roundDouble is the one instance
 * method.
 */
package com.zenlero.PluginTools;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.InvalidDescriptionException;
import org.bukkit.plugin.InvalidPluginException;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.UnknownDependencyException;

public class Tools{
	
	
	
	public static String getHeaderString(String name){
		String header="";
		boolean uneven=false;
			// Builds a line of 52 visible characters: dashes, space, name, space, dashes, with one
			// spare dash at the end when the count is odd. E.g. "Help" (4): 50-4-2=44, halved to
			// 22, and the loop runs 0..22, so 23 dashes per side. "Results" (7): 41 is odd,
			// becomes 40, giving 21 dashes per side plus one at the end. A name of 49 or more
			// characters gets no side dashes.
			int length = 50-ChatColor.stripColor(name).length()-2;
			if(length % 2 != 0){
				length--;
				uneven=true;
			}
			length=length/2;
			for(int i=0; i<=length;i++){
				header+="-";
			}
			if(!uneven)return header+" "+name+" "+header;
			else return header+" "+name+" "+header+"-";
	}
	
	public static void sendHelp(CommandSender sender){
		sender.sendMessage(ChatColor.LIGHT_PURPLE+Tools.getHeaderString("Help"));
		sender.sendMessage(ChatColor.WHITE+"Use the following commands:");
		sender.sendMessage(ChatColor.WHITE+"/ptool install pluginname ==> Installs a plugin.");
		sender.sendMessage(ChatColor.WHITE+"/ptool installurl URL ==> Installs a jar (or zip) file from a URL.");
		sender.sendMessage(ChatColor.WHITE+"/ptool find searchstring ==> Search plugins by name and description.");
		sender.sendMessage(ChatColor.WHITE+"/ptool fastfind searchstring ==> Search plugins by name. (=faster)");
		sender.sendMessage(ChatColor.WHITE+"/ptool disable pluginname ==> Disable a plugin.");
		sender.sendMessage(ChatColor.WHITE+"/ptool enable pluginname ==> Enable a plugin.");
		sender.sendMessage(ChatColor.WHITE+"/ptool load exactname.jar ==> Load a plugin jar into the server.");
		sender.sendMessage(ChatColor.WHITE+"/ptool info pluginname ==> Show info about a plugin.");
		sender.sendMessage(ChatColor.LIGHT_PURPLE+Tools.getHeaderString("End of help message"));
	}
	
	double roundDouble(double d){
		// Truncates toward zero instead of rounding: 3.149 becomes 314, then 3.14.
		int i = (int) (d*Math.pow(10,2));
		
		return i/Math.pow(10,2);
	}
	
	public static void unZipIt(String zipFile){

		 byte[] buffer = new byte[1024];
		 
		try{
	 
	    	//create output directory if not exists
	    	File folder = new File("plugins");
	    	if(!folder.exists()){
	    		folder.mkdir();
	    	}
	 
	    	//get the zip file content
	    	ZipInputStream zis = 
	    		new ZipInputStream(new FileInputStream(zipFile));
	    	//get the zipped file list entry
	    	try{ZipEntry ze = zis.getNextEntry();
	 
	    	while(ze!=null){
	 
	    	   String fileName = ze.getName();
	           //only jar entries are extracted
	           if(ze.getName().toLowerCase().endsWith("jar")){
	    	   File newFile = new File("plugins" + File.separator + fileName);
	    	   // Entries whose canonical path resolves outside the plugins folder are skipped
	    	   // without being written.
	    	   if(!isInsideFolder(folder, newFile)){
	    		   ze = zis.getNextEntry();
	    		   continue;
	    	   }

	    	   // Creates any subdirectories named in the entry's path before the file is written.
	    	   new File(newFile.getParent()).mkdirs();
	 
	           FileOutputStream fos = new FileOutputStream(newFile);             
	 
	           int len;
	           try{while ((len = zis.read(buffer)) > 0) {
	      		fos.write(buffer, 0, len);
	           }
	 
	           }finally{fos.close();}   
	           }
	           ze = zis.getNextEntry();
	    	}
	 
	        zis.closeEntry();
	    	}finally{zis.close();}

		}catch(IOException ex){
		   ex.printStackTrace(); 
		}
	}
	
	private static boolean isInsideFolder(File folder, File file) throws IOException{
		// The separator is appended so that a sibling path such as "plugins2" does not pass the
		// prefix test.
		String base = folder.getCanonicalPath() + File.separator;
		return file.getCanonicalPath().startsWith(base);
	}
	
	public static boolean loadPlugin(String name, Server server){
		try {
			// The name is given without its extension, since ".jar" is added here; afterwards,
			// loaded plugins whose names match ignoring case are enabled.
			Plugin plugin=server.getPluginManager().loadPlugin(new File("plugins"+File.separator+name+".jar"));
			for(Plugin p : server.getPluginManager().getPlugins()){
				if(p.getName().equalsIgnoreCase(plugin.getName())){
					server.getPluginManager().enablePlugin(p);
				}
			}
			return true;
		} catch (UnknownDependencyException e) {
			// Each of these three load errors returns false; other exceptions from the plugin
			// manager are not caught here.
			return false;
		} catch (InvalidPluginException e) {
			return false;
		} catch (InvalidDescriptionException e) {
			return false;
		}
	}
}
