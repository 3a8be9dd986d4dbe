/*
 * type must be set before EarbudScenePacket.buildSceneFrame reads its key, or that call throws.
 */
package model;

import com.normerex.library.enumType.SceneType;

/**
 * The scene the user picked, as sent to the device.
 */
public class SceneSelection {
    public SceneType type;
}
