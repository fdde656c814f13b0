package cc.talletro.smarthomev5.manager;

import cc.talletro.ihome.wan.entity.SceneInfo;
import cc.talletro.smarthomev5.activity.MainApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The scenes of the gateways, held in the application's scene map keyed by gwID + sceneID.
 */
public class SceneInfoManager {
    private static final SceneInfoManager instance = new SceneInfoManager();

    public static SceneInfoManager getInstance() {
        return instance;
    }

    /** Takes the scenes the gateway holds, in place of those it held before. */
    public synchronized void putScenes(String gwID, List<SceneInfo> scenes) {
        Map<String, SceneInfo> map = MainApplication.getApplication().sceneInfoMap;
        map.keySet().removeAll(new ArrayList<String>(keys(gwID)));
        for (SceneInfo scene : scenes) {
            map.put(gwID + scene.getSceneID(), scene);
        }
    }

    /** The scenes of that gateway. */
    public synchronized List<SceneInfo> getScenes(String gwID) {
        List<SceneInfo> list = new ArrayList<SceneInfo>();
        for (String key : keys(gwID)) {
            list.add(MainApplication.getApplication().sceneInfoMap.get(key));
        }
        return list;
    }

    private List<String> keys(String gwID) {
        List<String> keys = new ArrayList<String>();
        for (Map.Entry<String, SceneInfo> entry : MainApplication.getApplication().sceneInfoMap.entrySet()) {
            if (entry.getKey().equals(gwID + entry.getValue().getSceneID())) {
                keys.add(entry.getKey());
            }
        }
        return keys;
    }
}
