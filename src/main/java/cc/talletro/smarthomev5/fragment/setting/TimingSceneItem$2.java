package cc.talletro.smarthomev5.fragment.setting;

import android.view.View;

import cc.boleni.smarthomev5.R;
import cc.talletro.ihome.wan.NetSDK;

import com.yuantuo.customview.ui.WLDialog;

class TimingSceneItem$2 implements WLDialog.MessageListener {
    final cc.talletro.smarthomev5.fragment.setting.TimingSceneItem item;
    final String state;

    TimingSceneItem$2(cc.talletro.smarthomev5.fragment.setting.TimingSceneItem timingsceneitem, String s) {
        item = timingsceneitem;
        state = s;
    }

    public void onClickNegative(View view) {
    }

    public void onClickPositive(View view) {
        item.rightIcon.setBackgroundResource(R.drawable.toggle_btn_unchecked);
        item.timerOn = false;
        NetSDK.sendSetTimerSceneMsg(item.accountManager.mCurrentInfo.getGwID(), "0", item.group.groupID, item.group.groupName, state, null);
    }
}
