/*
 * Models a door/window sensor in the security category (device type "03"), supplying its alarm and
 * normal texts, icons and a condition-picker dialog. In that dialog, two radio buttons choose the
 * alarm or normal protocol, and a notice image toggles a trailing "$". Whichever control changes
 * writes the combined expression into the AutoConditionInfo, and any existing expression is parsed
 * back first to set the initial controls. parseAlarmProtocol builds the text of an alarm message
 * for this device.
 */
package cc.talletro.app.model.device.impls.alarmable;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cc.boleni.smarthomev5.R;
import cc.talletro.app.model.device.category.Category;
import cc.talletro.app.model.device.category.DeviceClassify;
import cc.talletro.app.model.device.interfaces.DialogOrActivityHolder;
import cc.talletro.ihome.wan.entity.AutoConditionInfo;
import cc.talletro.ihome.wan.util.StringUtil;
import cc.talletro.smarthomev5.tools.DeviceTool;

/**
 * 门窗传感器
 */
@DeviceClassify(category = Category.C_SECURITY, devTypes = {"03"})
public class WL_03_Door_Window_Sensors extends DefaultAlarmableDeviceImpl {

    public WL_03_Door_Window_Sensors(Context context, String devID) {
        super(context, devID);
    }

    @Override
    public String getAlarmString() {
        return mResources.getString(R.string.home_device_alarm_type_03_voice);
    }

    @Override
    public String getNormalString() {
        return mResources.getString(R.string.home_device_alarm_type_03_voice_close);
    }

    @Override
    public Drawable[] getStateBigPictureArray() {
        // The array holds a single element, the normal icon, whatever the device state.
        return new Drawable[]{
                getDrawable(R.drawable.device_doorwin_normal_icon),
        };
    }

    @Override
    public Drawable getStateSmallIcon() {
        // Passes the disarm drawable first and the alarm drawable second to the inherited
        // getStateSmallIconDrawable, which selects between them.
        return getStateSmallIconDrawable(getDrawable(R.drawable.device_doorwin_disarm), getDrawable(R.drawable.device_doorwin_alarm));

    }

    @Override
    public DialogOrActivityHolder onCreateHouseKeeperSelectSensorDeviceDataView(LayoutInflater inflater,
                                                                                final AutoConditionInfo info) {
        // Builds a dialog holder whose controls keep info's expression in step with what is shown,
        // so the caller reads the chosen condition from info after the dialog.
        DialogOrActivityHolder holder = new DialogOrActivityHolder();
        View view = inflater.inflate(R.layout.task_manager_setup_03_notice, null);
        RadioGroup status = (RadioGroup) view.findViewById(R.id.task_manager_select_radiogroup);
        final RadioButton alarmButton = (RadioButton) view.findViewById(R.id.task_manager_select_alarm_status);
        final RadioButton normalButton = (RadioButton) view.findViewById(R.id.task_manager_select_normal_status);
        final LinearLayout noticeFrame = (LinearLayout) view.findViewById(R.id.task_manager_device_select_notice_layout);
        final ImageView noticeImageView = (ImageView) view.findViewById(R.id.task_manager_device_select_img);

        alarmButton.setText(mResources.getString(R.string.home_device_alarm_type_doorlock_open));
        normalButton.setText(mResources.getString(R.string.house_rule_add_new_condition_door_window_close));
        noticeFrame.setVisibility(View.VISIBLE);
        // The image starts selected, meaning no "$" suffix, until a restored expression or a click
        // says otherwise.
        noticeImageView.setSelected(true);
        // A trailing "$" marks the expression while the notice image is not selected
        noticeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String exp;
                // The click flips the image and writes the expression for the new state. For
                // example, with alarm checked and the image selected, the result is "=" + alarm
                // protocol + "$" and the image becomes unselected.
                if (noticeImageView.isSelected()) {
                    if (alarmButton.isChecked()) {
                        exp = "=" + getAlarmProtocol() + "$";
                    } else {
                        exp = "=" + getNormalProtocol() + "$";
                    }
                    noticeImageView.setSelected(false);
                } else {
                    if (alarmButton.isChecked()) {
                        exp = "=" + getAlarmProtocol();
                    } else {
                        exp = "=" + getNormalProtocol();
                    }
                    noticeImageView.setSelected(true);
                }
                info.setExp(exp);
            }
        });

        if (info != null && !StringUtil.isNullOrEmpty(info.getExp())) {
            // This drops the leading "=" and a trailing "$" so the rest can be compared with the
            // protocol values; the "$" turns the notice image off.
            String oldState = info.getExp().substring(1);
            if (oldState.endsWith("$")) {
                oldState = oldState.substring(0, oldState.length() - 1);
                noticeImageView.setSelected(false);
            }
            // If the rest matches neither protocol, no radio button is checked and info keeps its
            // old expression.
            if (StringUtil.equals(getAlarmProtocol(), oldState)) {
                alarmButton.setChecked(true);
            } else if (StringUtil.equals(getNormalProtocol(), oldState)) {
                normalButton.setChecked(true);
            }
        } else {
            alarmButton.setChecked(true);
            if (info != null) {
                info.setExp("=" + getAlarmProtocol());
            }
        }
        // Acts only on the button that becomes checked and ignores the unchecking event, so each
        // switch writes the expression once. The "$" suffix follows the image's current state.
        CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    String exp;
                    if (buttonView == alarmButton) {
                        if (noticeImageView.isSelected()) {
                            exp = "=" + getAlarmProtocol();
                        } else {
                            exp = "=" + getAlarmProtocol() + "$";
                        }
                    } else {
                        if (noticeImageView.isSelected()) {
                            exp = "=" + getNormalProtocol();
                        } else {
                            exp = "=" + getNormalProtocol() + "$";
                        }
                    }
                    info.setExp(exp);
                }
            }
        };
        alarmButton.setOnCheckedChangeListener(listener);
        normalButton.setOnCheckedChangeListener(listener);
        // The holder is marked to show as a dialog, with the inflated view as content and a title.
        holder.setShowDialog(true);
        holder.setContentView(view);
        holder.setDialogTitle(mContext.getResources().getString(
                R.string.house_rule_add_new_condition_select_alarm_2));
        return holder;
    }

    @Override
    public CharSequence parseAlarmProtocol(String exp) {
        String areaName = DeviceTool.getDeviceAlarmAreaName(this);
        String deviceName = DeviceTool.getDeviceShowName(this);
        String defaultName = mContext.getString(R.string.home_device_alarm_default_voice_detect);
        String doorAlarmName = mContext.getString(R.string.home_device_alarm_type_03_voice);
        return areaName + deviceName + defaultName + doorAlarmName;
    }

}
