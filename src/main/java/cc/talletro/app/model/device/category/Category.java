package cc.talletro.app.model.device.category;

import cc.boleni.smarthomev5.R;

/**
 * The groups that the device list can be filtered by.
 */
public enum Category {
    C_LIGHT(R.string.device_light_management),
    C_SECURITY(R.string.device_security_protection),
    C_ENVIRONMENT(R.string.device_environment_adjust);

    private final int name;

    Category(int name) {
        this.name = name;
    }

    /** The string resource of the category's name. */
    public int getName() {
        return name;
    }
}
