package cc.talletro.app.model.device.utils;

import android.content.Context;

import cc.talletro.app.model.device.TalletroDevice;
import cc.talletro.app.model.device.category.Category;
import cc.talletro.app.model.device.category.DeviceClassify;
import cc.talletro.app.model.device.impls.alarmable.WL_03_Door_Window_Sensors;
import cc.talletro.app.model.device.impls.controlable.light.WL_61_Light_1;
import cc.talletro.app.model.device.impls.sensorable.WL_D1_Temperature;
import cc.talletro.app.model.device.impls.sensorable.WL_D3_LightIntensity;
import cc.talletro.app.model.device.impls.sensorable.WL_D5_PM2P5;
import cc.talletro.ihome.wan.entity.DeviceInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The devices of the signed-in gateway, in the order the gateway told of them, each as the model
 * class of its type.
 */
public class DeviceCache {
    /** The device model classes; each names its device types in its DeviceClassify. */
    private static final Class<?>[] MODELS = {WL_03_Door_Window_Sensors.class, WL_61_Light_1.class,
            WL_D1_Temperature.class, WL_D3_LightIntensity.class, WL_D5_PM2P5.class};
    /** The thermostat's device type. */
    private static final String TYPE_THERMOSTAT = "O6";
    private static DeviceCache instance;

    private final Context context;
    private final Map<String, Class<?>> modelsByType = new HashMap<String, Class<?>>();
    private final Map<String, TalletroDevice> devices = new LinkedHashMap<String, TalletroDevice>();

    private DeviceCache(Context context) {
        this.context = context.getApplicationContext();
        for (Class<?> model : MODELS) {
            for (String type : model.getAnnotation(DeviceClassify.class).devTypes()) {
                modelsByType.put(type, model);
            }
        }
    }

    public static synchronized DeviceCache getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceCache(context);
        }
        return instance;
    }

    public synchronized TalletroDevice getDeviceByID(Context context, String gwID, String devID) {
        return devices.get(gwID + devID);
    }

    public synchronized Collection<TalletroDevice> getAllDevice() {
        return new ArrayList<TalletroDevice>(devices.values());
    }

    public boolean isCategory(Class<?> model, Category category) {
        DeviceClassify classify = model.getAnnotation(DeviceClassify.class);
        return classify != null && Arrays.asList(classify.category()).contains(category);
    }

    public boolean isThermostat(TalletroDevice device) {
        return TYPE_THERMOSTAT.equals(device.getDeviceType());
    }

    /** Takes the gateway's word on a device; false when it tells nothing new. */
    public synchronized boolean putDeviceInfo(DeviceInfo info) {
        String key = info.getGwID() + info.getDevID();
        TalletroDevice device = devices.get(key);
        if (device != null && info.equals(device.getDeviceInfo())) {
            return false;
        }
        if (device == null) {
            device = create(info);
            devices.put(key, device);
        }
        device.setDeviceInfo(info);
        return true;
    }

    public synchronized void removeDevice(DeviceInfo info) {
        devices.remove(info.getGwID() + info.getDevID());
    }

    /** Forgets the devices of the gateway signed in before. */
    public synchronized void clear() {
        devices.clear();
    }

    private TalletroDevice create(DeviceInfo info) {
        Class<?> model = modelsByType.get(info.getType());
        if (model == null) {
            return new TalletroDevice(context, info.getDevID());
        }
        try {
            return (TalletroDevice) model.getConstructor(Context.class, String.class).newInstance(context, info.getDevID());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
