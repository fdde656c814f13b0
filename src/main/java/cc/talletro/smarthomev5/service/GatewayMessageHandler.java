package cc.talletro.smarthomev5.service;

import cc.talletro.app.model.device.utils.DeviceCache;
import cc.talletro.ihome.wan.NetSDK;
import cc.talletro.ihome.wan.entity.DeviceInfo;
import cc.talletro.ihome.wan.entity.RoomInfo;
import cc.talletro.ihome.wan.entity.SceneInfo;
import cc.talletro.smarthomev5.activity.MainApplication;
import cc.talletro.smarthomev5.event.DeviceEvent;
import cc.talletro.smarthomev5.event.JoinGatewayEvent;
import cc.talletro.smarthomev5.event.RoomEvent;
import cc.talletro.smarthomev5.event.SceneEvent;
import cc.talletro.smarthomev5.event.SigninEvent;
import cc.talletro.smarthomev5.fragment.device.AreaDataHolder;
import cc.talletro.smarthomev5.manager.SceneInfoManager;
import cc.talletro.smarthomev5.tools.AccountManager;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Turns the gateway's replies into the events that the screens subscribe to, after putting what
 * they tell into the app's caches.
 */
public class GatewayMessageHandler implements NetSDK.Callback {

    @Override
    public void onSignin(int result, String gwID) {
        AccountManager.getAccountManger().onSignin(result);
        if (result == 0) {
            DeviceCache.getInstance(MainApplication.getApplication()).clear();
            AreaDataHolder.getInstance().clear();
        }
        EventBus.getDefault().post(new SigninEvent(result, gwID));
    }

    @Override
    public void onSetRoom(String gwID, String mode, RoomInfo room) {
        if ("3".equals(mode)) {
            AreaDataHolder.getInstance().removeRoom(room.getRoomID());
        } else {
            AreaDataHolder.getInstance().putRoom(room);
        }
        EventBus.getDefault().post(new RoomEvent());
    }

    @Override
    public void onDeviceInfo(DeviceInfo device) {
        if (DeviceCache.getInstance(MainApplication.getApplication()).putDeviceInfo(device)) {
            AreaDataHolder.getInstance().putDevice(device);
            EventBus.getDefault().post(new DeviceEvent("refresh"));
        }
    }

    @Override
    public void onPermitJoin(String gwID) {
        EventBus.getDefault().post(new JoinGatewayEvent());
    }

    @Override
    public void onSceneInfo(String gwID, List<SceneInfo> scenes) {
        SceneInfoManager.getInstance().putScenes(gwID, scenes);
        EventBus.getDefault().post(new SceneEvent());
    }
}
