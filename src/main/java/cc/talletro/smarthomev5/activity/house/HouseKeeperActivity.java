package cc.talletro.smarthomev5.activity.house;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import cc.boleni.smarthomev5.R;
import cc.talletro.smarthomev5.activity.BaseActivity;

/**
 * Holds one house-keeper screen: the fragment whose class the extra "fragment" names.
 */
public class HouseKeeperActivity extends BaseActivity {
    public static final String EXTRA_FRAGMENT = "fragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.house_keeper_activity);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.activity_content, Fragment.instantiate(this, getFragmentName()))
                    .commit();
        }
    }

    protected String getFragmentName() {
        return getIntent().getStringExtra(EXTRA_FRAGMENT);
    }
}
