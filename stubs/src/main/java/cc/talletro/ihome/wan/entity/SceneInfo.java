/*
 * Stand-in for the gateway SDK's scene entity (the SDK is not served by any registry).
 */
package cc.talletro.ihome.wan.entity;

public class SceneInfo {
    private String sceneID;
    private String name;
    private String icon;

    public String getSceneID() {
        return sceneID;
    }

    public void setSceneID(String sceneID) {
        this.sceneID = sceneID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
