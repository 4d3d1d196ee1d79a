package org.bukkit.configuration.file;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

// Stand-in for a plug-in's configuration: the top-level keys of YAML sources, each over the ones before.
public class FileConfiguration {
	private final Map<String, Object> values = new HashMap<>();

	public FileConfiguration(InputStream... sources) throws IOException {
		for (InputStream source : sources) {
			if (source != null) {
				try (source) {
					Map<String, Object> map = new Yaml().load(new String(source.readAllBytes()));
					values.putAll(map == null ? Map.of() : map);
				}
			}
		}
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(values.get(path));
	}
}
