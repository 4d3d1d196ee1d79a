package org.mcstats;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

// Stand-in for the plug-in statistics client, whose service cannot be reached here: it keeps the
// server owner's opt-out in plugins/PluginMetrics/config.yml and sends nothing anywhere.
public class Metrics {
	private final boolean optOut;

	public Metrics(Plugin plugin) throws IOException {
		Path config = plugin.getDataFolder().toPath().resolveSibling("PluginMetrics/config.yml");
		if (!Files.exists(config)) {
			Files.createDirectories(config.getParent());
			Files.writeString(config, "opt-out: false\n");
		}
		optOut = new FileConfiguration(Files.newInputStream(config)).getBoolean("opt-out");
	}

	// true: reporting is on
	public boolean start() {
		return !optOut;
	}
}
