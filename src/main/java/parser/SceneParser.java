package parser;

import device.receive.SceneReceive;
import protocol.SceneMode;

/**
 * Scene reply (84): the scene byte, named and numbered by protocol.SceneMode.
 */
public class SceneParser {
    public static SceneReceive parse(byte[] data) {
        byte scene = (byte) TyFrame.at(data, TyFrame.DATA);
        SceneReceive receive = new SceneReceive();
        receive.setCurrentSceneType(SceneMode.getSceneName(scene));
        receive.setCurrentSceneModel(SceneMode.getSceneIndex(scene));
        return receive;
    }
}
