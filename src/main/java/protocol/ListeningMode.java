/*
 * Maps listening-mode names to byte values in a static map built on first use, with linear lookups
 * from value to name and from name to value.
 */
package protocol;

import java.util.HashMap;
import java.util.Map;

public class ListeningMode {

    public static Map<String, Byte> listeningModes = new HashMap<String, Byte>();

    public static Map<String, Byte> getModeMap() {
        // The three entries are added only while the map is empty, so later calls reuse it.
        if(listeningModes.isEmpty()) {
            listeningModes.put("MIXED_MODE",(byte)0x00);
            listeningModes.put("HEARING_AID_MODE",(byte)0x01);
            listeningModes.put("EARPHONE_MODE",(byte)0x10);
        }
        return listeningModes;
    }

    public static String getNameByValue(byte value) {
        for (Map.Entry<String, Byte> entry : getModeMap().entrySet()) {
            // Compares by unboxed numeric value; unmatched values fall through to the fallback
            // name.
            if (entry.getValue() == value) {
                return entry.getKey();
            }
        }
        return "UNKONW";
    }

    public static byte getValueByName(String name) {
        for (Map.Entry<String, Byte> entry : getModeMap().entrySet()) {
            if (entry.getKey().equals(name)) {
                return entry.getValue();
            }
        }
        // Returns -1 for an unknown name, a value no entry uses.
        return -1;
    }

}
