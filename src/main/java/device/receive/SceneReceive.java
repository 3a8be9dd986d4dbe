/*
 * Holds the current scene as a type string and a model number, with accessors and a toString.
 */
package device.receive;

/**
 * 当前场景回复数据
 */
public class SceneReceive {
    public String currentSceneType;
    public int currentSceneModel;

    public int getCurrentSceneModel(){
        return currentSceneModel;
    }

    public String getCurrentSceneType() {
        return currentSceneType;
    }

    public void setCurrentSceneModel(int currentSceneModel) {
        this.currentSceneModel = currentSceneModel;
    }

    public void setCurrentSceneType(String currentSceneType) {
        this.currentSceneType = currentSceneType;
    }

    @Override
    public String toString() {
        // The type is wrapped in single quotes, so an unset reply prints the type as 'null' and
        // the model as 0.
        return "SceneReceive{" +
                "currentSceneType='" + currentSceneType + '\'' +
                ", currentSceneModel=" + currentSceneModel +
                '}';
    }
}
