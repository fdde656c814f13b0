/*
 * Holds process-wide state: the static application reference set in onCreate, the shared scene
 * map, and the NetSDK callback that sends gateway messages to GatewayMessageHandler.
 */
package cc.talletro.smarthomev5.activity;

import android.app.Application;

import cc.talletro.ihome.wan.NetSDK;
import cc.talletro.ihome.wan.entity.SceneInfo;
import cc.talletro.smarthomev5.service.GatewayMessageHandler;

import java.util.HashMap;
import java.util.Map;

public class MainApplication extends Application {
    /**
     * Null until onCreate runs, so getApplication must not be called earlier.
     */
    private static MainApplication application;
    /** The gateway's scenes, keyed by gwID + sceneID. */
    public Map<String, SceneInfo> sceneInfoMap = new HashMap<String, SceneInfo>();

    public static MainApplication getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        NetSDK.setCallback(new GatewayMessageHandler());
    }
}
