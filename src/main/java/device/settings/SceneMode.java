/*
 * Maps scene names to byte codes and to their 1-based positions in the scene list. Two static
 * collections are filled on first use: sceneNames fixes the list order and sceneCodes holds the
 * codes. sceneIndex joins them by turning a code into a name with sceneName and then finding that
 * name in the list.
 */
package device.settings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SceneMode {

    public static List<String> sceneNames = new ArrayList<>();
    public static Map<String, Byte> sceneCodes = new HashMap<>();

    /**
     * List order sets the positions that sceneIndex reports, the scene screen's order (general 1,
     * outdoor 2, indoor 3, movie 4). Each name must match a key of getSceneCodes.
     */
    public static List<String> getSceneNames() {
        if (sceneNames.isEmpty()) {
            sceneNames.add("GENERAL_SCENARIOS");
            sceneNames.add("OUTDOOR_SCENES");
            sceneNames.add("INDOOR_SCENE");
            sceneNames.add("MOVIE_SCENE");
        }
        return sceneNames;
    }

    public static Map<String, Byte> getSceneCodes() {
        if (sceneCodes.isEmpty()) {
            // 0x00---通用场景    0x01---室内场景    0x0002---户外场景    0x0003---影视场景
            sceneCodes.put("GENERAL_SCENARIOS", (byte) 0x00);
            sceneCodes.put("INDOOR_SCENE", (byte) 0x01);
            // List order and code order differ: OUTDOOR_SCENES is second in the list but has code
            // 0x02, while INDOOR_SCENE has 0x01.
            sceneCodes.put("OUTDOOR_SCENES", (byte) 0x02);
            sceneCodes.put("MOVIE_SCENE", (byte) 0x03);
        }
        return sceneCodes;
    }

    public static byte sceneCode(String name) {
        for (Map.Entry<String, Byte> sceneCode : getSceneCodes().entrySet()) {
            if (sceneCode.getKey().equals(name)) {
                return (byte) sceneCode.getValue();
            }
        }
        return -1;
    }

    public static String sceneName(byte code) {
        for (Map.Entry<String, Byte> sceneCode : getSceneCodes().entrySet()) {
            if (sceneCode.getValue() == code) {
                return sceneCode.getKey();
            }
        }
        return "UNKONW";
    }

    /**
     * For example, code 0x01 gives INDOOR_SCENE, which sits at list index 2, so the result is 3.
     * An unknown code gives "UNKONW", which matches no name, so the result is 0.
     */
    public static int sceneIndex(byte code) {
        int idx = 0;
        List<String> sNames = getSceneNames();
        for (int i = 0; i < sNames.size(); i++) {
            String name = sNames.get(i);
            String sName = sceneName(code);
            if (name.equals(sName)) {
                idx = i + 1;
                break;
            }
        }

        return idx;
    }
}
