package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the Bukkit API: a plug-in's config.yml. A dotted path such as Header.Message is a
 * key in a nested section; defaults answer for keys that the file lacks.
 */
public class FileConfiguration {
	private Map<String, Object> values = new LinkedHashMap<String, Object>();
	private final Map<String, Object> defaults = new LinkedHashMap<String, Object>();
	private final Options options = new Options();

	public String getString(String path) {
		Object value = find(path);
		if (value == null) {
			value = defaults.get(path);
		}
		return value == null ? null : value.toString();
	}

	public boolean getBoolean(String path) {
		Object value = find(path);
		if (!(value instanceof Boolean)) {
			value = defaults.get(path);
		}
		return Boolean.TRUE.equals(value);
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	public Options options() {
		return options;
	}

	/** Host side: reads the file, or starts empty when there is none. */
	public void load(File file) throws IOException {
		values = new LinkedHashMap<String, Object>();
		// A missing file leaves the config empty in this stub, unlike Bukkit, where load(File)
		// throws FileNotFoundException.
		if (file.exists()) {
			try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
				Map<String, Object> loaded = new Yaml().load(in);
				if (loaded != null) {
					values = loaded;
				}
			}
		}
	}

	/** Host side: writes the values, with copyDefaults also each default that they lack. */
	public void save(File file) throws IOException {
		if (options.copyDefaults) {
			for (Map.Entry<String, Object> entry : defaults.entrySet()) {
				if (find(entry.getKey()) == null) {
					set(entry.getKey(), entry.getValue());
				}
			}
		}
		file.getParentFile().mkdirs();
		DumperOptions dumper = new DumperOptions();
		dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			new Yaml(dumper).dump(values, out);
		}
	}

	private Object find(String path) {
		Object section = values;
		for (String key : path.split("\\.")) {
			if (!(section instanceof Map)) {
				return null;
			}
			section = ((Map<?, ?>) section).get(key);
		}
		return section;
	}

	@SuppressWarnings("unchecked")
	private void set(String path, Object value) {
		Map<String, Object> section = values;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) {
			if (!(section.get(keys[i]) instanceof Map)) {
				section.put(keys[i], new LinkedHashMap<String, Object>());
			}
			section = (Map<String, Object>) section.get(keys[i]);
		}
		section.put(keys[keys.length - 1], value);
	}

	public static class Options {
		private boolean copyDefaults;

		public void copyDefaults(boolean value) {
			copyDefaults = value;
		}
	}
}
