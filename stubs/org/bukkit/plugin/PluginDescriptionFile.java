// Bukkit API stand-in.
package org.bukkit.plugin;

public class PluginDescriptionFile extends java.util.Properties{
	/**
	 * Parses as Java properties, not YAML like Bukkit.
	 */
	public PluginDescriptionFile(java.io.InputStream in)throws java.io.IOException{load(in);}
	public String getName(){return getProperty("name");}
	public String getVersion(){return getProperty("version");}
	public String getDescription(){return getProperty("description");}
}
