package cc.talletro.smarthomev5.activity;

/**
 * A device's details, opened with the extras "extra_dev_gwID" and "extra_dev_ID". Its screen is
 * yet to come; the device list only starts it.
 */
public class DeviceDetailsActivity extends BaseActivity {
}
