/*
 * Lets a SeekBar set the value carried in the frame slot where CookerClickListener writes "00" and
 * the pressure time. The label mirrors progress as a percentage while the bar moves, and a code-12
 * frame is sent only when the touch ends.
 */
package cc.talletro.app.model.device.impls.controlable.cooker;

import android.widget.SeekBar;

import cc.talletro.ihome.wan.util.StringUtil;

class CookerSeekBarListener implements SeekBar.OnSeekBarChangeListener {


    final WL_E2_Electric_cooker cooker;

    CookerSeekBarListener(WL_E2_Electric_cooker cooker) {
        this.cooker = cooker;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        // Runs on every change, including ones the user did not make, since fromUser is ignored;
        // progress 35 shows "35%".
        cooker.mCookerSeekText.setText(progress + "%");

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Sends once per drag, from the final progress. Progress goes through appendLeft with
        // length 4, taking the place of the "00" plus the two-character pressure time.
        // cookerPressureTimeM is neither read nor updated here.
        int progress = seekBar.getProgress();

        StringBuilder sendDataFuction = new StringBuilder();
        sendDataFuction.append("12");
        sendDataFuction.append(String.valueOf(Integer
                .parseInt(cooker.cookerFunction)));
        sendDataFuction.append(String.valueOf(Integer
                .parseInt(cooker.cookerPalate)));
        sendDataFuction.append(String.valueOf(Integer
                .parseInt(cooker.cookerPressure)));

        // 当前压力时间
        sendDataFuction.append(StringUtil.appendLeft("" + progress, 4, '0'));
        sendDataFuction.append(StringUtil.appendLeft("" + cooker.timeHour, 2,
                '0'));
        sendDataFuction.append(StringUtil.appendLeft("" + cooker.timeMinues, 2,
                '0'));
        cooker.createControlOrSetDeviceSendData(1, sendDataFuction.toString(), true);
    }


}
