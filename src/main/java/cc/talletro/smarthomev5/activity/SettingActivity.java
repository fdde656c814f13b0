/*
 * Hosts one fragment in R.id.activity_content. By default the fragment class is read by name from
 * the intent's extra, which intent() fills in from a class.
 */
package cc.talletro.smarthomev5.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import cc.boleni.smarthomev5.R;

/**
 * A screen that holds one fragment, named by the extra "fragment", below the title bar.
 */
public class SettingActivity extends BaseActivity {
    public static final String EXTRA_FRAGMENT = "fragment";

    public static Intent intent(Context context, Class<? extends Fragment> fragment) {
        // Stores the class name, which newFragment later instantiates by reflection.
        return new Intent(context, SettingActivity.class).putExtra(EXTRA_FRAGMENT, fragment.getName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_activity);
        if (savedInstanceState == null) {
            // Added only on a fresh start; a recreated activity keeps the fragment the manager
            // restored.
            getSupportFragmentManager().beginTransaction().add(R.id.activity_content, newFragment()).commit();
        }
    }

    /**
     * Subclasses override this to choose a fixed fragment. A class named in the extra needs a
     * public no-argument constructor for Fragment.instantiate.
     */
    protected Fragment newFragment() {
        return Fragment.instantiate(this, getIntent().getStringExtra(EXTRA_FRAGMENT));
    }
}
