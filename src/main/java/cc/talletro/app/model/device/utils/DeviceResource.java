package cc.talletro.app.model.device.utils;

import cc.boleni.smarthomev5.R;

/**
 * What a device type is called, for a device that is gone and known by its type only.
 */
public final class DeviceResource {

    public static class ResourceInfo {
        /** The string id of the type's name. */
        public final int name;

        ResourceInfo(int name) {
            this.name = name;
        }
    }

    private DeviceResource() {
    }

    /** Every type is named as a device. */
    public static ResourceInfo getResourceInfo(String type) {
        return new ResourceInfo(R.string.device);
    }
}
