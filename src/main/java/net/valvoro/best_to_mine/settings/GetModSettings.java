/*
 * Reads and writes the mod's settings as one flat JSON object in settings.json inside the Fabric
 * config directory. Each getter re-reads and parses the whole file on every call, then reads fixed
 * keys named as section:name. The writer serialises a complete object with Gson and overwrites the
 * file. The default generator writes every key the getters read, so it must run before any getter
 * when the file does not exist yet.
 */
package net.valvoro.best_to_mine.settings;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public class GetModSettings {

   /**
    * Returns the pickaxe, axe and shovel swap flags at indexes 0, 1 and 2. If a key is missing,
    * get returns null and the call throws.
    */
   public static Boolean[] getToolsToSwapValues(){
      Boolean[] checkBoxesStates = new Boolean[3];
      JsonObject settings = getSettingsFile();

      checkBoxesStates[0] = settings.get("tools_to_swap:swapPickaxeCheckBox").getAsBoolean();
      checkBoxesStates[1] = settings.get("tools_to_swap:swapAxeCheckBox").getAsBoolean();
      checkBoxesStates[2] = settings.get("tools_to_swap:swapShovelCheckBox").getAsBoolean();
      return checkBoxesStates;
   }
   /**
    * Index 0 holds the best-or-worst choice and index 1 the sorting mode, both stored as ints that
    * default to 0.
    */
   public static Integer[] getSortByValues() {
      Integer[] sortByIndexes = new Integer[2];
      JsonObject settings = getSettingsFile();

      sortByIndexes[0] = settings.get("sort_by:bestOrWorstButtonSelectedIndex").getAsInt();
      sortByIndexes[1] = settings.get("sort_by:sortingModeButtonSelectedIndex").getAsInt();
      return sortByIndexes;
   }
   public static JsonObject getSettingsFile() {

      Path path = FabricLoader.getInstance().getConfigDir().resolve("settings.json");

      // Any I/O error, including a missing file, is rethrown unchecked. A file whose top level is
      // not an object fails in getAsJsonObject.
      try (BufferedReader br = Files.newBufferedReader(path)) {
         return new JsonParser().parse(br).getAsJsonObject();
      } catch (IOException e) {
         throw new RuntimeException(e);
      }
   }
   public static void changeSettingsFile(JsonObject settings) {
      Gson gson = new Gson();

      Path path = FabricLoader.getInstance().getConfigDir().resolve("settings.json");

      String json = gson.toJson(settings);
      // newBufferedWriter truncates any existing file, so callers must pass the whole settings
      // object, not only the keys they changed.
      try (BufferedWriter fileWriter = Files.newBufferedWriter(path)) {
         fileWriter.write(json);
      }  catch (IOException e) {
         throw new RuntimeException(e);
      }
   }
   public static void generateDefaultSettingsFile(Path path){
      JsonObject settings = new JsonObject();
      settings.addProperty("sort_by:bestOrWorstButtonSelectedIndex", 0);
      settings.addProperty("sort_by:sortingModeButtonSelectedIndex", 0);
      // All three tool swaps start enabled.
      settings.addProperty("tools_to_swap:swapPickaxeCheckBox" , true);
      settings.addProperty("tools_to_swap:swapAxeCheckBox",      true);
      settings.addProperty("tools_to_swap:swapShovelCheckBox",   true);

      changeSettingsFile(settings);
   }

}
