package cc.talletro.smarthomev5.fragment.monitor;

import cc.talletro.ihome.wan.entity.SceneInfo;
import cc.talletro.smarthomev5.tools.AccountManager;

import java.util.List;

/**
 * Reads the gateway's scenes off the main thread and hands them to the quick-scene grid on it.
 */
final class SceneLoadTask implements Runnable {
    private final MonitorWLFastSceneFragment fragment;

    SceneLoadTask(MonitorWLFastSceneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        final List<SceneInfo> scenes = fragment.sceneInfoManager.getScenes(
                AccountManager.getAccountManger().mCurrentInfo.getGwID());
        fragment.handler.post(new Runnable() {
            @Override
            public void run() {
                fragment.quickInfoAdapter.swapData(scenes);
            }
        });
    }
}
