/*
 * Translates listening-mode names to byte codes and back through one static map that is filled on
 * first use. nameOf gives "UNKONW" for an unmatched code, and codeOf gives -1 for an unmatched
 * name; both scan the entries in turn.
 */
package device.settings;

import java.util.HashMap;
import java.util.Map;

public class ListeningMode {

    public static String nameOf(byte code) {
        for (Map.Entry<String, Byte> sceneCode : getListeningModes().entrySet()) {
            // The Byte value is unboxed here, so == compares numbers, not object references.
            if (sceneCode.getValue() == code) {
                return sceneCode.getKey();
            }
        }
        return "UNKONW";
    }

    public static Map<String, Byte> listeningModes = new HashMap<>();

    public static Map<String, Byte> getListeningModes() {
        if (listeningModes.isEmpty()) {
            // 0x00--混合模式    0x01--助听器模式    0x10--耳机模式
            listeningModes.put("MIXED_MODE", (byte) 0x00);
            listeningModes.put("HEARING_AID_MODE", (byte) 0x01);
            listeningModes.put("EARPHONE_MODE", (byte) 0x10);
        }
        return listeningModes;
    }

    public static byte codeOf(String name) {
        for (Map.Entry<String, Byte> sceneCode : getListeningModes().entrySet()) {
            if (sceneCode.getKey().equals(name)) {
                return (byte) sceneCode.getValue();
            }
        }
        // MIXED_MODE uses 0, so only -1 (byte 0xFF, used by no mode) means the name was not found.
        return -1;
    }

}
