/*
 * Two NumberPickers, each limited to 0 to 59, are placed side by side in this LinearLayout,
 * minutes first and seconds second. selectedMin and selectedSecond read their current values.
 */
package cc.talletro.smarthomev5.fragment.house;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

/**
 * Minutes and seconds of an action's delay, each 0 to 59.
 */
public class DelayPickerView extends LinearLayout {
    private final NumberPicker minutePicker;
    private final NumberPicker secondPicker;

    public DelayPickerView(Context context) {
        super(context);
        minutePicker = picker(context);
        secondPicker = picker(context);
    }

    /**
     * Each picker is added to the layout as it is made, so the order of the calls in the
     * constructor sets the order on screen.
     */
    private NumberPicker picker(Context context) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(0);
        picker.setMaxValue(59);
        addView(picker);
        return picker;
    }

    public int selectedMin() {
        return minutePicker.getValue();
    }

    public int selectedSecond() {
        return secondPicker.getValue();
    }

}
