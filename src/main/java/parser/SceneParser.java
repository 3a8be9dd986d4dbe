/*
 * The format is chosen by the first byte alone: 0xAA selects the TY layout and anything else
 * selects the YX one, each with its own SceneMode class.
 */
package parser;

import device.receive.SceneReceive;
import protocol.SceneMode;

/**
 * Scene reply. TY (84, a frame starting 0xAA): the scene byte at 6, named and numbered by
 * protocol.SceneMode. YX (02 05 02 m x): the mode byte at 3, by device.settings.SceneMode.
 */
public class SceneParser {
    public static SceneReceive parse(byte[] data) {
        SceneReceive receive = new SceneReceive();
        if ((data[0] & 0xFF) == 0xAA) {
            // TyFrame.at returns an unsigned int, and the cast turns it back into the byte that
            // protocol.SceneMode takes.
            byte scene = (byte) TyFrame.at(data, TyFrame.DATA);
            receive.setCurrentSceneType(SceneMode.getSceneName(scene));
            receive.setCurrentSceneModel(SceneMode.getSceneIndex(scene));
        } else {
            // Fully qualified because protocol.SceneMode is imported under the same simple name.
            receive.setCurrentSceneType(device.settings.SceneMode.sceneName(data[3]));
            receive.setCurrentSceneModel(device.settings.SceneMode.sceneIndex(data[3]));
        }
        return receive;
    }
}
