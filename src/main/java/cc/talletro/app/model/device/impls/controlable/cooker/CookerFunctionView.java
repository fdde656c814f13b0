/*
 * Offers the cooker's nine function presets as radio buttons whose ids are their numbers 1 to 9,
 * so the id checked is the function digit that the cooker's data uses.
 */
package cc.talletro.app.model.device.impls.controlable.cooker;

import android.content.Context;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cc.boleni.smarthomev5.R;

/**
 * The cooker's function presets to pick one from, numbered "1" to "9".
 */
class CookerFunctionView extends RadioGroup {
    private static final int[] FUNCTIONS = {R.string.device_cooker_ribs, R.string.device_cooker_soup,
            R.string.device_cooker_cake, R.string.device_cooker_chickens, R.string.device_cooker_beef,
            R.string.device_cooker_bean, R.string.device_cooker_booster, R.string.device_cooker_buck,
            R.string.device_cooker_boiling};

    CookerFunctionView(Context context, String function) {
        super(context);
        for (int i = 0; i < FUNCTIONS.length; i++) {
            RadioButton button = new RadioButton(context);
            // Ids start at 1, not 0, to match that digit: the third button, cake, gets id 3.
            button.setId(i + 1);
            button.setText(FUNCTIONS[i]);
            addView(button);
        }
        // function must be decimal text; "3" checks the cake button, while a number outside 1 to 9
        // matches no button.
        check(Integer.parseInt(function));
    }

    /** The number of the checked preset. */
    String getFunctionPosition() {
        // With nothing checked, RadioGroup gives -1, so this returns "-1".
        return String.valueOf(getCheckedRadioButtonId());
    }
}
