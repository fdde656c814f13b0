package cc.talletro.smarthomev5.fragment.setting;

import android.view.View;

import cc.boleni.smarthomev5.R;
import cc.talletro.ihome.wan.NetSDK;

class TimingSceneItem$1 implements View.OnClickListener {
    final cc.talletro.smarthomev5.fragment.setting.TimingSceneItem item;

    TimingSceneItem$1(cc.talletro.smarthomev5.fragment.setting.TimingSceneItem timingsceneitem) {
        item = timingsceneitem;
    }

    public void onClick(View view) {
        if (item.timerOn) {
            item.closeTimer("1");
            return;
        }
        NetSDK.sendSetTimerSceneMsg(item.accountManager.mCurrentInfo.getGwID(), "0", item.group.groupID, item.group.groupName, "2", null);
        item.rightIcon.setBackgroundResource(R.drawable.toggle_btn_checked);
        item.timerOn = true;
    }
}
