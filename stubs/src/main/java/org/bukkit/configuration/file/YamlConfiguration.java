// Stand-in for the Bukkit server: a configuration read and written as YAML through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        if (file.exists()) {
            try (Reader in = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                Object root = new Yaml().load(in);
                if (root instanceof Map) {
                    fill(config, (Map<?, ?>) root);
                }
            } catch (IOException e) {
                // A read error becomes IllegalStateException here, and malformed YAML passes on
                // SnakeYAML's exception, while Bukkit logs either and returns the empty
                // configuration.
                throw new IllegalStateException(e);
            }
        }
        return config;
    }

    private static void fill(ConfigurationSection section, Map<?, ?> values) {
        values.forEach((k, v) -> {
            Object value = v;
            if (v instanceof Map) {
                ConfigurationSection child = new ConfigurationSection();
                fill(child, (Map<?, ?>) v);
                value = child;
            }
            section.map.put(String.valueOf(k), value);
        });
    }

    private static Map<String, Object> tree(ConfigurationSection section) {
        Map<String, Object> out = new LinkedHashMap<>();
        section.map.forEach((k, v) -> out.put(k, v instanceof ConfigurationSection ? tree((ConfigurationSection) v) : v));
        return out;
    }

    @Override
    public void save(File file) throws IOException {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        file.getAbsoluteFile().getParentFile().mkdirs();
        Files.write(file.toPath(), new Yaml(options).dump(tree(this)).getBytes(StandardCharsets.UTF_8));
    }
}
