/*
 * Maps fitting-mode names to byte values in a static map filled on first lookup, and converts in
 * both directions by scanning the map.
 */
package protocol;

import java.util.HashMap;
import java.util.Map;

public class EarFittingMode {

    public static Map<String, Byte> earFittingModes= new HashMap<String, Byte>();

    public static Map<String, Byte> getModeMap() {
        // Filling only when the map is empty builds it on the first call of any lookup.
        if(earFittingModes.isEmpty()) {
            earFittingModes.put("LEFT_EAR_FITTING",(byte)0x01);
            earFittingModes.put("RIGHT_EAR_FITTING",(byte)0x10);
            earFittingModes.put("BINAURAL_FITTING",(byte)0x11);
        }
        return earFittingModes;
    }

    public static String getNameByValue(byte value) {
        for (Map.Entry<String, Byte> entry : getModeMap().entrySet()) {
            // The Byte is unboxed and compared numerically; a value with no entry gets the
            // fallback string below.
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
        // -1 means the name was not found; no mapped value is -1.
        return -1;
    }

}
