package org.bukkit.plugin;

import java.io.File;
import java.util.logging.Logger;

// Stand-in for the server's view of a loaded plug-in.
public interface Plugin {
	File getDataFolder();

	PluginDescriptionFile getDescription();

	Logger getLogger();
}
