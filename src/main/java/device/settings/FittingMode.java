/*
 * Translates fitting-mode names to byte codes and back through one static map that is filled on
 * first use. nameOf gives "UNKONW" for an unmatched code, and codeOf gives -1 for an unmatched
 * name; both scan the entries in turn.
 */
package device.settings;

import java.util.HashMap;
import java.util.Map;

public class FittingMode {

    public static String nameOf(byte code) {
        for (Map.Entry<String, Byte> sceneCode : getFittingModes().entrySet()) {
            // The Byte value is unboxed here, so == compares numbers, not object references.
            if (sceneCode.getValue() == code) {
                return sceneCode.getKey();
            }
        }
        return "UNKONW";
    }

    public static Map<String, Byte> fittingModes = new HashMap<>();

    public static Map<String, Byte> getFittingModes() {
        if (fittingModes.isEmpty()) {
            // 0x01---左耳适配模式   0x10---右耳适配模式   0x11---双耳适配模式
            fittingModes.put("LEFT_EAR_FITTING", (byte) 0x01);
            fittingModes.put("RIGHT_EAR_FITTING", (byte) 0x10);
            fittingModes.put("BINAURAL_FITTING", (byte) 0x11);
        }
        return fittingModes;
    }

    public static byte codeOf(String name) {
        for (Map.Entry<String, Byte> sceneCode : getFittingModes().entrySet()) {
            if (sceneCode.getKey().equals(name)) {
                return (byte) sceneCode.getValue();
            }
        }
        // -1 is the byte 0xFF, which matches none of the three codes, so it is a safe not-found
        // signal.
        return -1;
    }

}
