/*
 * Builds the two outgoing scene frames and parses replies, using SceneMode to map between the
 * app's scenes and the device's bytes.
 */
package protocol;

import app.protocol.PacketBase;
import device.receive.SceneReceive;
import model.SceneSelection;

/**
 * Scene: query 0x44 (reply 0x44), set 0x43 with the scene byte of SceneMode; the device
 * reports a change with 0x02. Byte 7 of a reply is the scene byte.
 */
public class EarbudScenePacket extends PacketBase {
    public static SceneReceive parseScene(byte[] data) {
        SceneReceive receive = new SceneReceive();
        // data[7] is read directly, so a reply shorter than eight bytes throws.
        receive.setCurrentSceneType(SceneMode.getSceneName(data[7]));
        receive.setCurrentSceneModel(SceneMode.getSceneIndex(data[7]));
        return receive;
    }

    public static byte[] buildSceneQueryFrame() {
        return frame(new byte[]{0x00, 0x00, 0x44, 0x00});
    }

    public static byte[] buildSceneFrame(SceneSelection selection) {
        // selection.type must not be null; its key becomes the device's scene byte at index 3.
        return frame(new byte[]{0x00, 0x00, 0x43, SceneMode.getSceneValue(selection.type.getKey())});
    }
}
