// Bukkit API stand-in.
package org.bukkit.plugin;

public class InvalidDescriptionException extends Exception{}
