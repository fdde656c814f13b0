/*
 * Confirms an area deletion from a dialog: the positive button sends the room message, and the
 * negative one does nothing.
 */
package cc.talletro.smarthomev5.fragment.device;

import android.view.View;

import cc.talletro.smarthomev5.entity.DeviceAreaEntity;
import cc.talletro.smarthomev5.tools.SendMessage;

import com.yuantuo.customview.ui.WLDialog;

/**
 * Asks the gateway to delete the area at position; the list follows the gateway's RoomEvent.
 */
class DeleteAreaListener implements WLDialog.MessageListener {
    final AreaEditFragment fragment;
    final int position;

    DeleteAreaListener(AreaEditFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClickPositive(View contentView) {
        // The area is looked up by position when the button is pressed, so it is whatever the
        // adapter holds at that position at that moment.
        DeviceAreaEntity areaEntity = fragment.areaAdapter.getItem(position);
        SendMessage.sendSetRoomMsg(fragment.mActivity, fragment.mAccountManger.mCurrentInfo.getGwID(), "3",
                areaEntity.getRoomID(), areaEntity.getName(), "");
    }

    @Override
    public void onClickNegative(View contentView) {
    }
}
