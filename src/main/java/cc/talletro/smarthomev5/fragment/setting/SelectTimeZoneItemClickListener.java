/*
 * Handles a tap in SelectTimeZomeFragment's zone list. It sends the tapped entry's zone index to
 * the current gateway as a set-time-zone message and shows the "select_TimeZome_key" progress
 * dialog. Nothing here waits for the reply.
 */
package cc.talletro.smarthomev5.fragment.setting;

import android.view.View;
import android.widget.AdapterView;

import cc.talletro.smarthomev5.entity.ZoneListEntity;
import cc.talletro.smarthomev5.tools.AccountManager;
import cc.talletro.smarthomev5.tools.SendMessage;

class SelectTimeZoneItemClickListener
    implements AdapterView.OnItemClickListener
{

    public void onItemClick(AdapterView parent, View convertView, int position, long id)
    {
        // A null list or a position at or past the list's size sends nothing and shows no dialog.
        if(fragment.zoneList != null && position < fragment.zoneList.size())
        {
            ZoneListEntity zoneListEntity = fragment.zoneList.get(position);
            String gwID = AccountManager.getAccountManger().mCurrentInfo.getGwID();
            fragment.mDialogManager.showDialog("select_TimeZome_key", fragment.mActivity, null, null);
            SendMessage.sendSetTimeZoneConfigMsg(gwID, zoneListEntity.getZoneIndex(), null);
        }
    }

    final SelectTimeZomeFragment fragment;

    SelectTimeZoneItemClickListener(SelectTimeZomeFragment selectTimeZomeFragment)
    {
        fragment = selectTimeZomeFragment;
    }
}
