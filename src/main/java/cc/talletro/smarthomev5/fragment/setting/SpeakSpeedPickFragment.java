/*
 * Lets the user pick the speech speed from a list and saves it. The adapter is created in onCreate
 * and seeded with the stored P_KEY_VOICE_SPEED value, or 5 when absent. The list view gets the
 * adapter in onViewCreated. In this file the choice is written to preferences only when the action
 * bar's right "complete" item is pressed, which also closes the activity.
 */
package cc.talletro.smarthomev5.fragment.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cc.boleni.smarthomev5.R;
import cc.talletro.smarthomev5.fragment.internal.TalletroFragment;
import cc.talletro.smarthomev5.tools.ActionBarCompat;
import cc.talletro.smarthomev5.tools.BaiduTtsManager;
import cc.talletro.smarthomev5.tools.Preference;

/**
 * 语音播报语速调节
 */
public class SpeakSpeedPickFragment extends TalletroFragment {
    SpeakSpeedAdapter speedAdapter;
    private ListView speedListView;
    Preference preference = Preference.getPreferences();
    BaiduTtsManager ttsManager = BaiduTtsManager.getInstance();

    private void setupActionBar() {
        mActivity.resetActionMenu();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowMenuEnabled(false);
        getSupportActionBar().setDisplayShowMenuTextEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.set_sound_notification_bell_prompt_choose_titel));
        getSupportActionBar().setIconText(getResources().getString(R.string.cancel));
        getSupportActionBar().setRightIconText(getResources().getString(R.string.set_sound_notification_bell_prompt_choose_complete));
        getSupportActionBar().setRightMenuClickListener(new CompleteClickListener(this));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resources = getResources();
        // Created in onCreate, so the stored speed is loaded once per fragment instance rather
        // than on each view creation.
        speedAdapter = new SpeakSpeedAdapter(this, mActivity);
        speedAdapter.setSpeed(preference.getInt("P_KEY_VOICE_SPEED", 5));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The action bar is reset and rebuilt every time the view is created, which also
        // re-attaches CompleteClickListener.
        setupActionBar();
        return inflater.inflate(R.layout.setting_pick_bell_ring, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        speedListView = (ListView) view.findViewById(R.id.setting_bell_reminder_lv);
        speedListView.setAdapter(speedAdapter);
    }

    /**
     * "Complete": keeps the checked speed and closes the picker.
     */
    private static class CompleteClickListener implements ActionBarCompat.OnRightMenuClickListener {
        final SpeakSpeedPickFragment fragment;

        CompleteClickListener(SpeakSpeedPickFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            // currentSpeed is read when the button is pressed, so the adapter's latest value is
            // the one stored.
            fragment.preference.putInt("P_KEY_VOICE_SPEED", fragment.speedAdapter.currentSpeed);
            fragment.mActivity.finish();
        }
    }
}
