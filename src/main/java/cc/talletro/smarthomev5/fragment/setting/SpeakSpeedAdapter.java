/*
 * Lists the speeds 0 to 9 as single-choice rows and keeps the checked one in currentSpeed.
 * setSpeed lets the fragment mark a speed from outside. A tap on a row sets currentSpeed, redraws
 * the list so only that row is checked, and has the fragment's ttsManager speak the formatted
 * speed text at that speed.
 */
package cc.talletro.smarthomev5.fragment.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import cc.boleni.smarthomev5.R;
import cc.talletro.smarthomev5.adapter.BaseDataAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The speaking speeds 0 to 9, the current one checked; a tap checks a speed and speaks it.
 */
class SpeakSpeedAdapter extends BaseDataAdapter<Integer> {
    final SpeakSpeedPickFragment fragment;
    /**
     * Package-visible so the click listener can change it. It is 0 until setSpeed is called, so
     * speed 0 shows as checked by default.
     */
    int currentSpeed;

    SpeakSpeedAdapter(SpeakSpeedPickFragment fragment, Context context) {
        super(context, speeds());
        this.fragment = fragment;
    }

    private static List<Integer> speeds() {
        List<Integer> speeds = new ArrayList<Integer>();
        for (int speed = 0; speed <= 9; speed++) {
            speeds.add(speed);
        }
        return speeds;
    }

    void setSpeed(int speed) {
        currentSpeed = speed;
        notifyDataSetChanged();
    }

    @Override
    protected View newView(Context context, LayoutInflater inflater, ViewGroup parent, int position) {
        return inflater.inflate(android.R.layout.simple_list_item_single_choice, parent, false);
    }

    @Override
    protected void bindView(Context context, View view, int position, Integer speed) {
        CheckedTextView speedView = (CheckedTextView) view;
        speedView.setText(String.valueOf(speed));
        // The check is worked out again on every bind, so notifyDataSetChanged is enough to move
        // the check mark.
        speedView.setChecked(speed == currentSpeed);
        // A new listener is attached on every bind because a recycled view may now show a
        // different speed.
        speedView.setOnClickListener(new SpeedClickListener(this, speed));
    }

    private static class SpeedClickListener implements View.OnClickListener {
        final SpeakSpeedAdapter adapter;
        final Integer speed;

        SpeedClickListener(SpeakSpeedAdapter speakSpeedAdapter, Integer speed) {
            adapter = speakSpeedAdapter;
            this.speed = speed;
        }

        public void onClick(View view) {
            adapter.currentSpeed = speed;
            adapter.notifyDataSetChanged();
            // currentSpeed equals speed at this point, and the string is a format filled with that
            // speed. Example: tapping 7 speaks the text with 7 filled in, at speed 7.
            adapter.fragment.ttsManager.speak(speed, String.format(adapter.mContext.getString(R.string.set_sound_notification_speed), adapter.currentSpeed));
        }
    }
}
