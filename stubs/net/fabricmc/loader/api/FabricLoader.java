// Stand-in for the Fabric loader: the config folder, and the entrypoints and mixins that fabric.mod.json names.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class FabricLoader {
    /** The system property that points the config folder elsewhere, by default ./config. */
    public static final String CONFIG_DIR_PROPERTY = "fabric.configDir";
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getConfigDir() {
        try {
            return Files.createDirectories(Path.of(System.getProperty(CONFIG_DIR_PROPERTY, "config")));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Builds new instances on each call and throws on a missing key; the real loader reuses each
     * instance and gives an empty list for a missing key.
     */
    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> entrypoints = new ArrayList<>();
        for (JsonElement name : readJson("fabric.mod.json").getAsJsonObject("entrypoints").getAsJsonArray(key)) {
            try {
                entrypoints.add(type.cast(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot make entrypoint " + name, e);
            }
        }
        return entrypoints;
    }

    /** Loads the classes that the mixin configs named in fabric.mod.json list. */
    public List<Class<?>> getMixinClasses() {
        List<Class<?>> mixins = new ArrayList<>();
        for (JsonElement configName : readJson("fabric.mod.json").getAsJsonArray("mixins")) {
            JsonObject config = readJson(configName.getAsString());
            for (JsonElement name : config.getAsJsonArray("mixins")) {
                try {
                    mixins.add(Class.forName(config.get("package").getAsString() + "." + name.getAsString()));
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException("Cannot load mixin " + name, e);
                }
            }
        }
        return mixins;
    }

    private static JsonObject readJson(String resource) {
        try (Reader reader = new InputStreamReader(FabricLoader.class.getClassLoader().getResourceAsStream(resource),
                StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
