/*
 * Asks BukGet, once in the constructor, for the latest versions of a slug and stores a result for
 * getResult. Only the first version is compared, by exact string match, so any other version, even
 * an older one, counts as an update.
 */
package com.zenlero.PluginTools;

import com.eclipsesource.json.JsonArray;
import com.eclipsesource.json.JsonObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

import org.bukkit.plugin.Plugin;

public class Updater{
	public enum UpdateType{DEFAULT}
	public enum UpdateResult{NO_UPDATE,FAIL_DOWNLOAD,FAIL_DBO,FAIL_NOVERSION,FAIL_BADSLUG,UPDATE_AVAILABLE}
	private UpdateResult result;
	
	public Updater(Plugin plugin, String slug, File file, UpdateType type, boolean announce){
		try{
			JsonArray versions=JsonObject.readFrom(new InputStreamReader(new URL("http://api.bukget.org/3/plugins/bukkit/"+slug+"/latest").openStream())).get("versions").asArray();
			if(versions.isEmpty()){
				result=UpdateResult.FAIL_NOVERSION;
			}else if(versions.get(0).asObject().get("version").asString().equals(plugin.getDescription().getVersion())){
				result=UpdateResult.NO_UPDATE;
			}else{
				result=UpdateResult.UPDATE_AVAILABLE;
			}
		}catch(FileNotFoundException e){
			result=UpdateResult.FAIL_BADSLUG;
		}catch(IOException|com.eclipsesource.json.ParseException e){
			result=UpdateResult.FAIL_DBO;
		}
	}
	
	public UpdateResult getResult(){
		return result;
	}
}
