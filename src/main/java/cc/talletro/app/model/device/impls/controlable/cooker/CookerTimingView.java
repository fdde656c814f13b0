/*
 * Puts an hour picker (0 to 23) and a minute picker (0 to 59) side by side, each started at the
 * cooker's current time, and hands the picked values back as text.
 */
package cc.talletro.app.model.device.impls.controlable.cooker;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

/**
 * The hour and minute pickers of the cooker's time.
 */
class CookerTimingView extends LinearLayout {
    private final NumberPicker hourPicker;
    private final NumberPicker minutePicker;

    CookerTimingView(Context context, String hour, String minute) {
        super(context);
        hourPicker = picker(23, hour);
        minutePicker = picker(59, minute);
    }

    private NumberPicker picker(int max, String value) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setMinValue(0);
        picker.setMaxValue(max);
        // Takes zero-padded text: "08" sets 8. The text must be decimal digits.
        picker.setValue(Integer.parseInt(value));
        addView(picker);
        return picker;
    }

    /**
     * No leading zero is added: an hour of 8 comes back as "8".
     */
    String getSettingHourTime() {
        return String.valueOf(hourPicker.getValue());
    }

    String getSettingMinuesTime() {
        return String.valueOf(minutePicker.getValue());
    }
}
