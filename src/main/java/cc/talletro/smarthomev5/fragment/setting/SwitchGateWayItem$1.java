package cc.talletro.smarthomev5.fragment.setting;

import android.view.View;

class SwitchGateWayItem$1 implements View.OnClickListener {
    final cc.talletro.smarthomev5.fragment.setting.SwitchGateWayItem item;

    SwitchGateWayItem$1(cc.talletro.smarthomev5.fragment.setting.SwitchGateWayItem switchgatewayitem) {
        item = switchgatewayitem;
    }

    public void onClick(View view) {
        item.openSwitchGateway();
    }
}
