/*
 * Holds a scene's display name, a checked flag, a SceneType and an int index, all set at
 * construction and changeable afterwards through setters.
 */
package com.wu.lan.been;

import com.normerex.library.enumType.SceneType;

public class SceneItemBean {
    private String itemName;
    private boolean itemCheck;
    /**
     * type and typeIndex are public, so callers can change them directly as well as through the
     * setters, and nothing keeps the two in agreement.
     */
    public SceneType type;
    public int typeIndex;

    public SceneItemBean(String itemName, boolean itemCheck,SceneType type,int typeIndex) {
        this.itemName = itemName;
        this.itemCheck = itemCheck;
        this.type=type;
        this.typeIndex=typeIndex;
    }

    public String getItemName() {
        return itemName;
    }

    public SceneType getType() {
        return type;
    }

    public int getTypeIndex() {
        return typeIndex;
    }

    public boolean isItemCheck() {
        return itemCheck;
    }

    public void setItemCheck(boolean itemCheck) {
        this.itemCheck = itemCheck;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setType(SceneType type) {
        this.type = type;
    }

    public void setTypeIndex(int typeIndex) {
        this.typeIndex = typeIndex;
    }

    @Override
    public String toString() {
        return "SceneItemBean{" +
                "itemName='" + itemName + '\'' +
                ", itemCheck=" + itemCheck +
                ", type=" + type +
                ", typeIndex=" + typeIndex +
                '}';
    }
}
