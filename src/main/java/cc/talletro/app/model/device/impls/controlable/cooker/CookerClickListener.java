/*
 * Turns taps on the controls of a WL_E2_Electric_cooker into command strings for the device. One
 * listener is attached to many views, and onClick finds the tapped view by reference comparison.
 * It updates the matching setting field on the shared cooker object, then builds a frame from that
 * object's current function, palate, pressure, pressure-time and timer fields. Every branch ends
 * in cooker.createControlOrSetDeviceSendData(1, frame, true), so sending is left to the cooker.
 * The function and time buttons first open a WLDialog and only build and send from its OK
 * callback; every other branch sends at once.
 */
package cc.talletro.app.model.device.impls.controlable.cooker;

import android.view.View;

import cc.boleni.smarthomev5.R;
import cc.talletro.ihome.wan.util.StringUtil;

import com.yuantuo.customview.ui.WLDialog;

/**
 * Holds no state apart from the cooker reference, so one instance can serve every control. Each
 * frame is assembled from whatever values are in the cooker's fields at the moment of the click.
 */
class CookerClickListener implements View.OnClickListener {

    /**
     * Shared with the cooker object: this listener both reads and overwrites its setting fields
     * (cookerFunction, cookerPalate, cookerPressure, cookerPressureTimeM, timeHour, timeMinues,
     * isSelect). A value written by one tap is therefore what later frames from other buttons are
     * built from.
     */
    final WL_E2_Electric_cooker cooker;

    /**
     * No views are looked up here. The cooker's view fields are read again on every click, so they
     * may be assigned after this listener is created.
     */
    CookerClickListener(WL_E2_Electric_cooker cooker) {
        this.cooker = cooker;
    }

    /**
     * The branches form one else-if chain, and each test pairs the view check with its guard. A
     * tapped view whose guard fails therefore matches no branch, and the click does nothing. Each
     * frame starts with a two-character code: 11 for mStartCooker, 14 for mTempCooker, 15 for
     * mCancelCooker and 12 for all other branches. Function, palate and pressure then go through
     * Integer.parseInt and back to a string, which drops leading zeros, so "03" becomes "3". Those
     * fields must hold decimal integers, because null or non-numeric text makes parseInt throw
     * NumberFormatException.
     */
    @Override
    public void onClick(View v) {
        // Unguarded: the function dialog opens whatever isSelect and isState hold.
        if (v == cooker.mCookerFunction) {
            // Each click builds and shows a new dialog with content from
            // cooker.createViewFunction(). Nothing is sent until OK is pressed, and all the work
            // happens in onClickPositive.
            WLDialog.Builder builder = new WLDialog.Builder(cooker.mContext);
            builder.setContentView(cooker.createViewFunction())
                    .setPositiveButton(R.string.device_ok)
                    .setNegativeButton(R.string.device_cancel)
                    .setTitle(cooker.mContext.getString(R.string.device_cooker_function))
                    .setListener(new WLDialog.MessageListener() {
                        @Override
                        public void onClickPositive(View contentView) {
                            // Reads the chosen position from cooker.functionCookerView. It is
                            // stored as cookerFunction before the preset lookup, so later frames
                            // from other buttons carry the new function.
                            String functionPosition = cooker.functionCookerView
                                    .getFunctionPosition();
                            cooker.cookerFunction = functionPosition;

                            // Positions 1 to 9 each load a preset pressure time and pressure,
                            // replacing any level chosen earlier with the pressure buttons. Any
                            // other position leaves both fields as they were. For example,
                            // position "4" sets them to "15" and "07", and the frame below carries
                            // pressure "7" after parseInt.
                            if ("1".equals(functionPosition)) {
                                cooker.cookerPressureTimeM = "10";
                                cooker.cookerPressure = "03";
                            } else if ("2".equals(functionPosition)) {
                                cooker.cookerPressureTimeM = "08";
                                cooker.cookerPressure = "03";
                            } else if ("3".equals(functionPosition)) {
                                cooker.cookerPressureTimeM = "10";
                                cooker.cookerPressure = "06";
                            } else if ("4".equals(functionPosition)) {
                                cooker.cookerPressureTimeM = "15";
                                cooker.cookerPressure = "07";
                            } else if ("5".equals(functionPosition)) {
                                cooker.cookerPressureTimeM = "20";
                                cooker.cookerPressure = "05";
                            } else if ("6".equals(functionPosition)) {
                                cooker.cookerPressureTimeM = "40";
                                cooker.cookerPressure = "01";
                            } else if ("7".equals(functionPosition)) {
                                cooker.cookerPressureTimeM = "12";
                                cooker.cookerPressure = "07";
                            } else if ("8".equals(functionPosition)) {
                                cooker.cookerPressureTimeM = "25";
                                cooker.cookerPressure = "08";
                            } else if ("9".equals(functionPosition)) {
                                cooker.cookerPressureTimeM = "30";
                                cooker.cookerPressure = "08";
                            }

                            // This layout is shared by every branch: code, function, palate,
                            // pressure, the literal "00", then pressure time, hour and minute.
                            // Each of the last three is passed through StringUtil.appendLeft with
                            // length 2 and fill '0'.
                            StringBuilder sendDataFuction = new StringBuilder();
                            sendDataFuction.append("12");
                            // Unlike palate and pressure, the position is appended exactly as
                            // getFunctionPosition returns it, without the parseInt round trip.
                            sendDataFuction.append(cooker.functionCookerView
                                    .getFunctionPosition());
                            sendDataFuction
                                    .append(String.valueOf(Integer
                                            .parseInt(cooker.cookerPalate)));
                            sendDataFuction
                                    .append(String.valueOf(Integer
                                            .parseInt(cooker.cookerPressure)));

                            // 当前压力时间
                            sendDataFuction.append("00");
                            sendDataFuction.append(StringUtil.appendLeft(
                                    "" + cooker.cookerPressureTimeM, 2, '0'));

                            sendDataFuction.append(StringUtil.appendLeft(
                                    "" + cooker.timeHour, 2, '0'));
                            sendDataFuction.append(StringUtil.appendLeft(
                                    "" + cooker.timeMinues, 2, '0'));
                            // The first argument 1 and last argument true are the same in every
                            // branch of both listeners; only the frame string varies.
                            cooker.createControlOrSetDeviceSendData(1,
                                    sendDataFuction.toString(), true);
                        }

                        // Cancel sends nothing and keeps the old settings, because cookerFunction
                        // and the presets are only assigned in onClickPositive.
                        @Override
                        public void onClickNegative(View contentView) {
                        }
                    });
            WLDialog dialog = builder.create();
            dialog.show();
        } else if ((v == cooker.mCookerTime) && (cooker.isSelect)
                && (!cooker.cakeState) && (!cooker.isState)) {
            WLDialog.Builder builder = new WLDialog.Builder(cooker.mContext);
            builder.setContentView(cooker.createViewTime())
                    .setPositiveButton(R.string.device_ok)
                    .setNegativeButton(R.string.device_cancel)
                    .setTitle(cooker.mContext.getString(R.string.device_cooker_time))
                    .setListener(new WLDialog.MessageListener() {
                        @Override
                        public void onClickPositive(View contentView) {
                            // Hour and minute are taken from cooker.timingCookerView and stored
                            // before the frame is built. Frames from the palate, pressure and
                            // start buttons then repeat this timer.
                            cooker.timeHour = cooker.timingCookerView
                                    .getSettingHourTime();
                            cooker.timeMinues = cooker.timingCookerView
                                    .getSettingMinuesTime();

                            StringBuilder sendDataFuction = new StringBuilder();
                            sendDataFuction.append("12");
                            // Here the function comes from the stored cookerFunction, set by the
                            // function dialog's OK, and goes through parseInt like palate and
                            // pressure.
                            sendDataFuction
                                    .append(String.valueOf(Integer
                                            .parseInt(cooker.cookerFunction)));
                            sendDataFuction
                                    .append(String.valueOf(Integer
                                            .parseInt(cooker.cookerPalate)));
                            sendDataFuction
                                    .append(String.valueOf(Integer
                                            .parseInt(cooker.cookerPressure)));

                            // 当前压力时间
                            sendDataFuction.append("00");
                            sendDataFuction.append(StringUtil.appendLeft(
                                    "" + cooker.cookerPressureTimeM, 2, '0'));

                            sendDataFuction.append(StringUtil.appendLeft(
                                    "" + cooker.timeHour, 2, '0'));
                            sendDataFuction.append(StringUtil.appendLeft(
                                    "" + cooker.timeMinues, 2, '0'));

                            // This sends the same code 12 as a function change; only the timer
                            // fields differ from the previous frame.
                            cooker.createControlOrSetDeviceSendData(1,
                                    sendDataFuction.toString(), true);
                        }

                        // Cancel leaves timeHour and timeMinues unchanged, since they are only
                        // assigned in onClickPositive.
                        @Override
                        public void onClickNegative(View contentView) {
                        }
                    });
            WLDialog dialog = builder.create();
            dialog.show();
        } else if ((v == cooker.mCookerModeSweet) && (cooker.isSelect)
                && (!cooker.isState)) {

            // The palate buttons store "2" for mCookerModeSweet, "1" for mCookerModeNormal and "3"
            // for mCookerModeRich. The value is written before the frame is built, so if a
            // parseInt below throws, the new palate is still kept on the cooker.
            cooker.cookerPalate = "2";

            StringBuilder sendDataFuction = new StringBuilder();
            sendDataFuction.append("12");
            sendDataFuction.append(String.valueOf(Integer
                    .parseInt(cooker.cookerFunction)));
            // The single-digit constant is appended directly, giving the same text parseInt would.
            sendDataFuction.append(cooker.cookerPalate);
            sendDataFuction.append(String.valueOf(Integer
                    .parseInt(cooker.cookerPressure)));

            // 当前压力时间
            sendDataFuction.append("00");
            sendDataFuction.append(StringUtil.appendLeft(
                    "" + cooker.cookerPressureTimeM, 2, '0'));

            sendDataFuction.append(StringUtil.appendLeft(
                    "" + cooker.timeHour, 2, '0'));
            sendDataFuction.append(StringUtil.appendLeft(
                    "" + cooker.timeMinues, 2, '0'));
            cooker.createControlOrSetDeviceSendData(1, sendDataFuction.toString(), true);
        } else if ((v == cooker.mCookerModeNormal) && (cooker.isSelect)
                && (!cooker.isState)) {
            // Same frame as the other palate buttons, with palate "1"; function, pressure and
            // timer are resent from the stored fields.
            cooker.cookerPalate = "1";

            StringBuilder sendDataFuction = new StringBuilder();
            sendDataFuction.append("12");
            sendDataFuction.append(String.valueOf(Integer
                    .parseInt(cooker.cookerFunction)));
            sendDataFuction.append(cooker.cookerPalate);
            sendDataFuction.append(String.valueOf(Integer
                    .parseInt(cooker.cookerPressure)));

            // 当前压力时间
            sendDataFuction.append("00");
            sendDataFuction.append(StringUtil.appendLeft(
                    "" + cooker.cookerPressureTimeM, 2, '0'));

            sendDataFuction.append(StringUtil.appendLeft(
                    "" + cooker.timeHour, 2, '0'));
            sendDataFuction.append(StringUtil.appendLeft(
                    "" + cooker.timeMinues, 2, '0'));
            cooker.createControlOrSetDeviceSendData(1, sendDataFuction.toString(), true);
        } else if ((v == cooker.mCookerModeRich) && (cooker.isSelect)
                && (!cooker.isState)) {
            // Same frame again, with palate "3".
            cooker.cookerPalate = "3";

            StringBuilder sendDataFuction = new StringBuilder();
            sendDataFuction.append("12");
            sendDataFuction.append(String.valueOf(Integer
                    .parseInt(cooker.cookerFunction)));
            sendDataFuction.append(cooker.cookerPalate);
            sendDataFuction.append(String.valueOf(Integer
                    .parseInt(cooker.cookerPressure)));

            // 当前压力时间
            sendDataFuction.append("00");
            sendDataFuction.append(StringUtil.appendLeft(
                    "" + cooker.cookerPressureTimeM, 2, '0'));

            sendDataFuction.append(StringUtil.appendLeft(
                    "" + cooker.timeHour, 2, '0'));
            sendDataFuction.append(StringUtil.appendLeft(
                    "" + cooker.timeMinues, 2, '0'));
            cooker.createControlOrSetDeviceSendData(1, sendDataFuction.toString(), true);
        } else if (v == cooker.mTempCooker) {
            // 发送

            StringBuilder sendDataFuction = new StringBuilder();
            // No isSelect or isState guard: this code-14 frame is sent with the current settings
            // whatever state the cooker is in.
            sendDataFuction.append("14");
            sendDataFuction.append(String.valueOf(Integer
                    .parseInt(cooker.cookerFunction)));
            sendDataFuction.append(String.valueOf(Integer
                    .parseInt(cooker.cookerPalate)));
            sendDataFuction.append(String.valueOf(Integer
                    .parseInt(cooker.cookerPressure)));

            // 当前压力时间
            sendDataFuction.append("00");
            sendDataFuction.append(StringUtil.appendLeft(
                    "" + cooker.cookerPressureTimeM, 2, '0'));

            sendDataFuction.append(StringUtil.appendLeft(
                    "" + cooker.timeHour, 2, '0'));
            sendDataFuction.append(StringUtil.appendLeft(
                    "" + cooker.timeMinues, 2, '0'));
            cooker.createControlOrSetDeviceSendData(1, sendDataFuction.toString(), true);
            // Clearing isSelect after sending blocks every guarded branch (time, palate, start and
            // pressure) until isSelect becomes true again. The function, mTempCooker and
            // mCancelCooker branches still respond.
            cooker.isSelect = false;
        } else if ((v == cooker.mStartCooker) && (cooker.isSelect)
                && (!cooker.isState)) {

            StringBuilder sendDataFuction = new StringBuilder();
            // Code 11 carries the same fields as a setting change. Nothing here modifies the
            // cooker, so the frame reflects whatever earlier taps and the function preset stored.
            sendDataFuction.append("11");
            sendDataFuction.append(String.valueOf(Integer
                    .parseInt(cooker.cookerFunction)));
            sendDataFuction.append(String.valueOf(Integer
                    .parseInt(cooker.cookerPalate)));
            sendDataFuction.append(String.valueOf(Integer
                    .parseInt(cooker.cookerPressure)));

            // 当前压力时间
            sendDataFuction.append("00");
            sendDataFuction.append(StringUtil.appendLeft(
                    "" + cooker.cookerPressureTimeM, 2, '0'));

            sendDataFuction.append(StringUtil.appendLeft(
                    "" + cooker.timeHour, 2, '0'));
            sendDataFuction.append(StringUtil.appendLeft(
                    "" + cooker.timeMinues, 2, '0'));
            cooker.createControlOrSetDeviceSendData(1, sendDataFuction.toString(), true);
        } else if (v == cooker.mCancelCooker) {
            StringBuilder sendDataFuction = new StringBuilder();
            // Code 15 is unguarded like mTempCooker, and it also clears isSelect after sending.
            sendDataFuction.append("15");
            sendDataFuction.append(String.valueOf(Integer
                    .parseInt(cooker.cookerFunction)));
            sendDataFuction.append(String.valueOf(Integer
                    .parseInt(cooker.cookerPalate)));
            sendDataFuction.append(String.valueOf(Integer
                    .parseInt(cooker.cookerPressure)));

            // 当前压力时间
            sendDataFuction.append("00");
            sendDataFuction.append(StringUtil.appendLeft(
                    "" + cooker.cookerPressureTimeM, 2, '0'));

            sendDataFuction.append(StringUtil.appendLeft(
                    "" + cooker.timeHour, 2, '0'));
            sendDataFuction.append(StringUtil.appendLeft(
                    "" + cooker.timeMinues, 2, '0'));
            cooker.createControlOrSetDeviceSendData(1, sendDataFuction.toString(), true);
            cooker.isSelect = false;
        } else if (((v == cooker.mCookerkpa0Layout) || (v == cooker.mCookerkpa0))
                && (cooker.isSelect) && (!cooker.isState)) {

            // Pressure views come in pairs, a layout and a view, and tapping either selects the
            // level. From kpa0 to kpa80 they store "1" through "8" in order. A direct choice
            // replaces the preset pressure from the function dialog but leaves cookerPressureTimeM
            // as it was.
            cooker.cookerPressure = "1";

            StringBuilder sendDataFuction = new StringBuilder();
            sendDataFuction.append("12");
            sendDataFuction.append(String.valueOf(Integer
                    .parseInt(cooker.cookerFunction)));
            sendDataFuction.append(String.valueOf(Integer
                    .parseInt(cooker.cookerPalate)));
            sendDataFuction.append(String.valueOf(Integer
                    .parseInt(cooker.cookerPressure)));

            // 当前压力时间
            sendDataFuction.append("00");
            sendDataFuction.append(StringUtil.appendLeft(
                    "" + cooker.cookerPressureTimeM, 2, '0'));

            sendDataFuction.append(StringUtil.appendLeft(
                    "" + cooker.timeHour, 2, '0'));
            sendDataFuction.append(StringUtil.appendLeft(
                    "" + cooker.timeMinues, 2, '0'));
            cooker.createControlOrSetDeviceSendData(1, sendDataFuction.toString(), true);
        } else if (((v == cooker.mCookerkpa20Layout) || (v == cooker.mCookerkpa20))
                && (cooker.isSelect) && (!cooker.isState)) {

            // The kpa20 pair stores "2"; the rest of the frame is rebuilt from the stored fields
            // as in the other pressure branches.
            cooker.cookerPressure = "2";

            StringBuilder sendDataFuction = new StringBuilder();
            sendDataFuction.append("12");
            sendDataFuction.append(String.valueOf(Integer
                    .parseInt(cooker.cookerFunction)));
            sendDataFuction.append(String.valueOf(Integer
                    .parseInt(cooker.cookerPalate)));
            sendDataFuction.append(String.valueOf(Integer
                    .parseInt(cooker.cookerPressure)));

            // 当前压力时间
            sendDataFuction.append("00");
            sendDataFuction.append(StringUtil.appendLeft(
                    "" + cooker.cookerPressureTimeM, 2, '0'));

            sendDataFuction.append(StringUtil.appendLeft(
                    "" + cooker.timeHour, 2, '0'));
            sendDataFuction.append(StringUtil.appendLeft(
                    "" + cooker.timeMinues, 2, '0'));
            cooker.createControlOrSetDeviceSendData(1, sendDataFuction.toString(), true);
        } else if (((v == cooker.mCookerkpa30Layout) || (v == cooker.mCookerkpa30))
                && (cooker.isSelect) && (!cooker.isState)) {

            // The kpa30 pair stores "3".
            cooker.cookerPressure = "3";

            StringBuilder sendDataFuction = new StringBuilder();
            sendDataFuction.append("12");
            sendDataFuction.append(String.valueOf(Integer
                    .parseInt(cooker.cookerFunction)));
            sendDataFuction.append(String.valueOf(Integer
                    .parseInt(cooker.cookerPalate)));
            sendDataFuction.append(String.valueOf(Integer
                    .parseInt(cooker.cookerPressure)));

            // 当前压力时间
            sendDataFuction.append("00");
            sendDataFuction.append(StringUtil.appendLeft(
                    "" + cooker.cookerPressureTimeM, 2, '0'));

            sendDataFuction.append(StringUtil.appendLeft(
                    "" + cooker.timeHour, 2, '0'));
            sendDataFuction.append(StringUtil.appendLeft(
                    "" + cooker.timeMinues, 2, '0'));
            cooker.createControlOrSetDeviceSendData(1, sendDataFuction.toString(), true);
        } else if (((v == cooker.mCookerkpa40Layout) || (v == cooker.mCookerkpa40))
                && (cooker.isSelect) && (!cooker.isState)) {
            // The kpa40 pair stores "4".
            cooker.cookerPressure = "4";

            StringBuilder sendDataFuction = new StringBuilder();
            sendDataFuction.append("12");
            sendDataFuction.append(String.valueOf(Integer
                    .parseInt(cooker.cookerFunction)));
            sendDataFuction.append(String.valueOf(Integer
                    .parseInt(cooker.cookerPalate)));
            sendDataFuction.append(String.valueOf(Integer
                    .parseInt(cooker.cookerPressure)));

            // 当前压力时间
            sendDataFuction.append("00");
            sendDataFuction.append(StringUtil.appendLeft(
                    "" + cooker.cookerPressureTimeM, 2, '0'));

            sendDataFuction.append(StringUtil.appendLeft(
                    "" + cooker.timeHour, 2, '0'));
            sendDataFuction.append(StringUtil.appendLeft(
                    "" + cooker.timeMinues, 2, '0'));
            cooker.createControlOrSetDeviceSendData(1, sendDataFuction.toString(), true);
        } else if (((v == cooker.mCookerkpa50Layout) || (v == cooker.mCookerkpa50))
                && (cooker.isSelect) && (!cooker.isState)) {

            // The kpa50 pair stores "5".
            cooker.cookerPressure = "5";

            StringBuilder sendDataFuction = new StringBuilder();
            sendDataFuction.append("12");
            sendDataFuction.append(String.valueOf(Integer
                    .parseInt(cooker.cookerFunction)));
            sendDataFuction.append(String.valueOf(Integer
                    .parseInt(cooker.cookerPalate)));
            sendDataFuction.append(String.valueOf(Integer
                    .parseInt(cooker.cookerPressure)));

            // 当前压力时间
            sendDataFuction.append("00");
            sendDataFuction.append(StringUtil.appendLeft(
                    "" + cooker.cookerPressureTimeM, 2, '0'));

            sendDataFuction.append(StringUtil.appendLeft(
                    "" + cooker.timeHour, 2, '0'));
            sendDataFuction.append(StringUtil.appendLeft(
                    "" + cooker.timeMinues, 2, '0'));
            cooker.createControlOrSetDeviceSendData(1, sendDataFuction.toString(), true);
        } else if (((v == cooker.mCookerkpa60Layout) || (v == cooker.mCookerkpa60))
                && (cooker.isSelect) && (!cooker.isState)) {
            // The kpa60 pair stores "6".
            cooker.cookerPressure = "6";

            StringBuilder sendDataFuction = new StringBuilder();
            sendDataFuction.append("12");
            sendDataFuction.append(String.valueOf(Integer
                    .parseInt(cooker.cookerFunction)));
            sendDataFuction.append(String.valueOf(Integer
                    .parseInt(cooker.cookerPalate)));
            sendDataFuction.append(String.valueOf(Integer
                    .parseInt(cooker.cookerPressure)));

            // 当前压力时间
            sendDataFuction.append("00");
            sendDataFuction.append(StringUtil.appendLeft(
                    "" + cooker.cookerPressureTimeM, 2, '0'));

            sendDataFuction.append(StringUtil.appendLeft(
                    "" + cooker.timeHour, 2, '0'));
            sendDataFuction.append(StringUtil.appendLeft(
                    "" + cooker.timeMinues, 2, '0'));
            cooker.createControlOrSetDeviceSendData(1, sendDataFuction.toString(), true);
        } else if (((v == cooker.mCookerkpa70Layout) || (v == cooker.mCookerkpa70))
                && (cooker.isSelect) && (!cooker.isState)) {
            // The kpa70 pair stores "7".
            cooker.cookerPressure = "7";

            StringBuilder sendDataFuction = new StringBuilder();
            sendDataFuction.append("12");
            sendDataFuction.append(String.valueOf(Integer
                    .parseInt(cooker.cookerFunction)));
            sendDataFuction.append(String.valueOf(Integer
                    .parseInt(cooker.cookerPalate)));
            sendDataFuction.append(String.valueOf(Integer
                    .parseInt(cooker.cookerPressure)));

            // 当前压力时间
            sendDataFuction.append("00");
            sendDataFuction.append(StringUtil.appendLeft(
                    "" + cooker.cookerPressureTimeM, 2, '0'));

            sendDataFuction.append(StringUtil.appendLeft(
                    "" + cooker.timeHour, 2, '0'));
            sendDataFuction.append(StringUtil.appendLeft(
                    "" + cooker.timeMinues, 2, '0'));
            cooker.createControlOrSetDeviceSendData(1, sendDataFuction.toString(), true);
        } else if (((v == cooker.mCookerkpa80Layout) || (v == cooker.mCookerkpa80))
                && (cooker.isSelect) && (!cooker.isState)) {
            // The kpa80 pair stores "8".
            cooker.cookerPressure = "8";

            StringBuilder sendDataFuction = new StringBuilder();
            sendDataFuction.append("12");
            sendDataFuction.append(String.valueOf(Integer
                    .parseInt(cooker.cookerFunction)));
            sendDataFuction.append(String.valueOf(Integer
                    .parseInt(cooker.cookerPalate)));
            // The constant "8" is appended directly, which yields the same digit parseInt would.
            sendDataFuction.append(cooker.cookerPressure);

            // 当前压力时间
            sendDataFuction.append("00");
            sendDataFuction.append(StringUtil.appendLeft(
                    "" + cooker.cookerPressureTimeM, 2, '0'));

            sendDataFuction.append(StringUtil.appendLeft(
                    "" + cooker.timeHour, 2, '0'));
            sendDataFuction.append(StringUtil.appendLeft(
                    "" + cooker.timeMinues, 2, '0'));
            cooker.createControlOrSetDeviceSendData(1, sendDataFuction.toString(), true);
        }
    }
}
