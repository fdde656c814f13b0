/*
 * Holds one popup menu per activity with a single join item. Choosing that item closes the popup,
 * shows the waiting dialog and sends a permit-join message for the current gateway.
 */
package cc.talletro.smarthomev5.fragment.device;

import android.view.View;

import cc.boleni.smarthomev5.R;
import cc.talletro.smarthomev5.activity.BaseActivity;
import cc.talletro.smarthomev5.tools.AccountManager;
import cc.talletro.smarthomev5.tools.MoreMenuPopupWindow;
import cc.talletro.smarthomev5.tools.ProgressDialogManager;
import cc.talletro.smarthomev5.tools.SendMessage;

import java.util.Collections;

/**
 * The devices tab's "+" menu: lets new devices join the gateway, waiting under the dialog
 * "KEY_JOIN_GW_DIALOG" until the gateway answers.
 */
class AddDeviceMenu {
    private static AddDeviceMenu instance;
    private final BaseActivity activity;
    private final MoreMenuPopupWindow popup;

    private AddDeviceMenu(BaseActivity activity) {
        this.activity = activity;
        popup = new MoreMenuPopupWindow(activity);
        // activity must be assigned before this line, because the inner item's constructor passes
        // it to its super.
        popup.setMenuItems(Collections.singletonList(new JoinGatewayMenuItem()));
    }

    static AddDeviceMenu getInstance(BaseActivity activity) {
        // The cached menu is reused only for the same activity; any other activity gets a fresh
        // menu, which replaces the cached one.
        if (instance == null || instance.activity != activity) {
            instance = new AddDeviceMenu(activity);
        }
        return instance;
    }

    void show(View anchor) {
        popup.show(anchor);
    }

    private class JoinGatewayMenuItem extends MoreMenuPopupWindow.MenuItem {

        JoinGatewayMenuItem() {
            super(activity);
        }

        @Override
        public void doSomething() {
            popup.dismiss();
            // The dialog is shown before the message is sent, so it is already up when the gateway
            // answers.
            ProgressDialogManager.getDialogManager().showDialog("KEY_JOIN_GW_DIALOG", activity,
                    activity.getString(R.string.device_guide_join_gw_hint), null);
            SendMessage.sendPermitJoinMsg(AccountManager.getAccountManger().mCurrentInfo.getGwID());
        }

        @Override
        public void initSystemState() {
            // iconImageView and titleTextView are inherited from MenuItem.
            iconImageView.setImageResource(R.drawable.common_use_add);
            titleTextView.setText(R.string.device_add_dev);
        }
    }
}
