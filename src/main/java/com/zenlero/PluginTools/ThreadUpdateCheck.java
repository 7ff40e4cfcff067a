/*
 * Runs an update check through Updater for the plugin's own file and logs a warning naming the
 * result. The class holds only the plugin, whose logger it uses, and the file given to the
 * constructor.
 */
package com.zenlero.PluginTools;

import java.io.File;
import java.util.logging.Logger;

public class ThreadUpdateCheck implements Runnable{
	
	private PluginTools plugin;
	private File pfile;
	
	public ThreadUpdateCheck(PluginTools plugin,File pFile){
		this.plugin=plugin;
		this.pfile=pFile;
	}
	
	public void run(){
		Logger log = plugin.log;
		Updater update = new Updater(plugin,"PluginTools",pfile,Updater.UpdateType.DEFAULT,true);
		switch(update.getResult()){
			case NO_UPDATE:
			log.warning("No update found.");
			break;
			case FAIL_DOWNLOAD:
			log.warning("Update download failed.");
			break;
			// These three failure results share one message, and any result not listed here logs
			// nothing.
			case FAIL_DBO:
			log.warning("Failed update check.");
			break;
			case FAIL_NOVERSION:
			log.warning("Failed update check.");
			break;
			case FAIL_BADSLUG:
			log.warning("Failed update check.");
			break;
			case UPDATE_AVAILABLE:
			log.warning("Update found, not downloading.");
			break;
			default:
			break;	
		}
	}

}
