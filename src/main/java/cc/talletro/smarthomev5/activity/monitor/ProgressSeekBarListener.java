/*
 * Applies the seek bar value through setCsc only when the user lifts the finger, so a drag causes
 * one call rather than one per progress change; start and progress events are ignored.
 */
package cc.talletro.smarthomev5.activity.monitor;

import android.widget.SeekBar;

class ProgressSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final PlayVideoActivity activity;

    ProgressSeekBarListener(PlayVideoActivity activity) {
        this.activity = activity;
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        activity.setCsc();
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
    }
}
