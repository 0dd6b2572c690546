/*
 * Resolves settings.json in Fabric's config directory when the client starts and, only if that
 * file does not exist yet, has GetModSettings write the default settings there.
 */
package net.valvoro.best_to_mine;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.valvoro.best_to_mine.settings.GetModSettings;

public class BestToMineClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        Path path = FabricLoader.getInstance().getConfigDir().resolve("settings.json");

        if (!Files.exists(path)) {
            GetModSettings.generateDefaultSettingsFile(path);
        }
    }
}
