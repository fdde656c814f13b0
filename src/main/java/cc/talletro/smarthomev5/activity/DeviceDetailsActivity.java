/*
 * Hosts DeviceDetailsFragment in a frame built in code, whose id the fragment transaction targets.
 * The launching intent's extras are passed unchanged as the fragment's arguments.
 */
package cc.talletro.smarthomev5.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import cc.boleni.smarthomev5.R;
import cc.talletro.smarthomev5.fragment.device.DeviceDetailsFragment;

/**
 * A device's details, opened with the extras "extra_dev_gwID" and "extra_dev_ID", shown by
 * DeviceDetailsFragment.
 */
public class DeviceDetailsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        content.setId(R.id.device_details_fragment_container);
        setContentView(content);
        // Runs only on a fresh start, because after recreation the fragment manager restores the
        // existing fragment and adding another would stack a second copy.
        if (savedInstanceState == null) {
            DeviceDetailsFragment fragment = new DeviceDetailsFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.device_details_fragment_container, fragment).commit();
        }
    }
}
