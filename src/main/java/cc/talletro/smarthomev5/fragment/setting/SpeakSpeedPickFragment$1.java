package cc.talletro.smarthomev5.fragment.setting;

import android.view.View;

import cc.talletro.smarthomev5.tools.ActionBarCompat;

/**
 * "Complete": keeps the checked speed and closes the picker.
 */
class SpeakSpeedPickFragment$1 implements ActionBarCompat.OnRightMenuClickListener {
    final SpeakSpeedPickFragment fragment;

    SpeakSpeedPickFragment$1(SpeakSpeedPickFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.preference.putInt("P_KEY_VOICE_SPEED", fragment.speedAdapter.currentSpeed);
        fragment.mActivity.finish();
    }
}
