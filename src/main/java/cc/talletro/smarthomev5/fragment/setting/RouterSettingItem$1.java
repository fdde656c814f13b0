package cc.talletro.smarthomev5.fragment.setting;

import android.view.View;

class RouterSettingItem$1 implements View.OnClickListener {
    final RouterSettingItem item;

    RouterSettingItem$1(RouterSettingItem routerSettingItem) {
        item = routerSettingItem;
    }

    public void onClick(View view) {
        item.openRouterSetting();
    }
}
