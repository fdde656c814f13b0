package cc.talletro.app.model.device.interfaces;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cc.boleni.smarthomev5.R;
import cc.talletro.ihome.wan.entity.AutoConditionInfo;

/**
 * Where a house-keeper condition on a PM2.5 sensor picks the grade the air must be worse than:
 * each grade with its lower bound in ug/m3, the condition's one checked.
 */
public class SensorDustChooseView {
    private static final int[] GRADES = {R.string.device_pm2p5_good, R.string.device_pm2p5_light_pollution,
            R.string.device_pm2p5_moderately_polluted, R.string.device_pm2p5_severe_pollution,
            R.string.device_pm2p5_serious_pollution};
    private static final String[] EXPS = {">80", ">120", ">180", ">240", ">320"};

    private final RadioGroup radioGroup;

    public SensorDustChooseView(Context context) {
        radioGroup = new RadioGroup(context);
        for (int i = 0; i < GRADES.length; i++) {
            RadioButton button = new RadioButton(context);
            button.setId(i + 1);
            button.setText(context.getString(GRADES[i]) + " " + EXPS[i]);
            radioGroup.addView(button);
        }
    }

    /** The condition that takes the grade checked, as its exp. */
    public void bindCondition(final AutoConditionInfo condition) {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                condition.setExp(EXPS[checkedId - 1]);
            }
        });
    }

    /** Checks the grade of that expression; the description is the grade's name. */
    public void setmSensorDeviceValues(String exp, String des) {
        for (int i = 0; i < EXPS.length; i++) {
            if (EXPS[i].equals(exp)) {
                radioGroup.check(i + 1);
            }
        }
    }

    public View getView() {
        return radioGroup;
    }
}
