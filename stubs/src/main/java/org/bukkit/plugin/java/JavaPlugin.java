/*
 * Unlike Bukkit's JavaPlugin, which loads its configuration once and returns that cached object
 * until reloadConfig, getConfig here builds a new configuration from the embedded defaults and the
 * file on disk on every call.
 */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

// Stand-in for the server's plug-in base class. Its data folder is <folder of its jar>/<name>.
public abstract class JavaPlugin implements Plugin {
	private Server server;
	private File file;
	private PluginDescriptionFile description;
	private Logger logger;

	// Called by the server before onEnable.
	public final void init(Server server, File file, PluginDescriptionFile description) {
		this.server = server;
		this.file = file.getAbsoluteFile();
		this.description = description;
		logger = new Logger(description.getName(), null) {
			@Override
			public void log(LogRecord record) {
				System.out.println("[" + getName() + "] " + record.getMessage());
			}
		};
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public Logger getLogger() {
		return logger;
	}

	public Server getServer() {
		return server;
	}

	protected File getFile() {
		return file;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public File getDataFolder() {
		return new File(file.getParentFile(), description.getName());
	}

	public FileConfiguration getConfig() {
		File config = new File(getDataFolder(), "config.yml");
		try {
			return new FileConfiguration(getClass().getClassLoader().getResourceAsStream("config.yml"),
					config.exists() ? new FileInputStream(config) : null);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveDefaultConfig() {
		File config = new File(getDataFolder(), "config.yml");
		if (config.exists()) {
			return;
		}
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
			if (in == null) {
				throw new IllegalArgumentException("The embedded resource 'config.yml' cannot be found");
			}
			config.getParentFile().mkdirs();
			Files.copy(in, config.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
