// Bukkit API stand-in.
package org.bukkit;

public enum ChatColor{
	RED('c'),GRAY('7'),LIGHT_PURPLE('d'),WHITE('f');
	char code;
	ChatColor(char code){this.code=code;}
	public String toString(){return "\u00a7"+code;}
	/**
	 * Null input throws here, unlike Bukkit's stripColor, which returns null.
	 */
	public static String stripColor(String text){return text.replaceAll("\u00a7.","");}
}
