/*
 * Does the whole check synchronously in the constructor, on the caller's thread: it reads the
 * project's file list as JSON, treats the last entry as the newest, and downloads only when that
 * entry's version is strictly greater than the one in plugin.yml.
 */
package org.chatclearer.alerter;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.module.ModuleDescriptor.Version;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.bukkit.plugin.Plugin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

// Downloads the project's newest file from the plug-in site's files API (address: system property
// updater.host) into the server's update folder, under the plug-in jar's name, when its version is newer.
public class Updater {
	public enum UpdateType {
		DEFAULT
	}

	public Updater(Plugin plugin, int id, File file, UpdateType type, boolean announce) {
		String host = System.getProperty("updater.host", "https://api.curseforge.com");
		try (Reader reader = new InputStreamReader(new URL(host + "/servermods/files?projectIds=" + id).openStream())) {
			JsonArray files = JsonParser.parseReader(reader).getAsJsonArray();
			// An empty list fails here with index -1 and ends in the warning below.
			JsonObject latest = files.get(files.size() - 1).getAsJsonObject();
			String title = latest.get("name").getAsString();
			// The version is the text after the title's last 'v': "Chat Clearer v0.7.1" gives
			// 0.7.1, which is greater than 0.7, while an equal 0.7 gives no download.
			if (Version.parse(title.substring(title.lastIndexOf('v') + 1)).compareTo(Version.parse(plugin.getDescription().getVersion())) > 0) {
				File folder = new File(plugin.getDataFolder().getParentFile(), "update");
				folder.mkdirs();
				if (announce) {
					plugin.getLogger().info("Downloading " + title);
				}
				try (InputStream in = new URL(latest.get("downloadUrl").getAsString()).openStream()) {
					Files.copy(in, new File(folder, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
				}
				if (announce) {
					plugin.getLogger().info("Downloaded " + title + " into " + folder);
				}
			}
		} catch (Exception e) {
			plugin.getLogger().warning("The update check failed: " + e);
		}
	}
}
