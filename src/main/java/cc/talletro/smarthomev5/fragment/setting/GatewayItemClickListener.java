/*
 * Turns a tap in the remembered-gateway list into a switch: the tapped position indexes the
 * fragment's accountAdapter directly, and that gateway goes to switchToGateway.
 */
package cc.talletro.smarthomev5.fragment.setting;

import android.view.View;
import android.widget.AdapterView;

import cc.talletro.ihome.wan.entity.GatewayInfo;

/**
 * A tap on a remembered gateway switches to it.
 */
class GatewayItemClickListener implements AdapterView.OnItemClickListener {
    final SwitchAccountFragment fragment;

    GatewayItemClickListener(SwitchAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.switchToGateway(fragment.accountAdapter.getItem(position));
    }
}
