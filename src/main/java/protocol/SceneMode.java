/*
 * Keeps scene names in an ordered list and their byte values in a map, both filled on first use,
 * and converts between name, value and 1-based position. The list and the map must hold the same
 * names, because getSceneIndex goes from value to name through the map and from name to position
 * through the list.
 */
package protocol;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SceneMode {

    public static Map<String, Byte> sceneValues = new HashMap<>();
    public static List<String> sceneNames = new ArrayList<>();

    public static List<String> getSceneNames() {
        if(sceneNames.isEmpty()) {
            sceneNames.add("GENERAL_SCENARIOS");
            sceneNames.add("OUTDOOR_SCENES");
            sceneNames.add("INDOOR_SCENE");
            sceneNames.add("MOVIE_SCENE");
        }
        return sceneNames;
    }

    /**
     * Returns the scene's 1-based list position, or 0 when unknown. For example, 0x02 maps to
     * INDOOR_SCENE at list index 2, giving 3; 0x07 maps to the fallback name, which is not in the
     * list, giving 0.
     */
    public static int getSceneIndex(byte value) {
        List<String> sceneList = getSceneNames();
        for(int i =0; i < sceneList.size(); i++) {
            if(sceneList.get(i).equals(getSceneName(value))) {
                return i + 1;
            }
        }
        return 0;
    }

    public static String getSceneName(byte value) {
        for (Map.Entry<String, Byte> entry : getSceneMap().entrySet()) {
            if (entry.getValue() == value) {
                return entry.getKey();
            }
        }
        return "UNKONW";
    }

    public static Map<String, Byte> getSceneMap() {
        // Built only while empty, so the four entries are added once.
        if(sceneValues.isEmpty()) {
            sceneValues.put("GENERAL_SCENARIOS",(byte)0x00);
            sceneValues.put("OUTDOOR_SCENES",(byte)0x01);
            sceneValues.put("INDOOR_SCENE",(byte)0x02);
            sceneValues.put("MOVIE_SCENE",(byte)0x03);
        }
        return sceneValues;
    }

    public static byte getSceneValue(String name) {
        for (Map.Entry<String, Byte> entry : getSceneMap().entrySet()) {
            if (entry.getKey().equals(name)) {
                return entry.getValue();
            }
        }
        // -1 marks an unknown name, since every mapped value is 0 or more.
        return -1;
    }

}
