/*
 * Builds 24 zone entries in onCreate and lists them in a plain list whose taps go to
 * SelectTimeZoneItemClickListener. The gateway's answer arrives as a FlowerEvent on the main
 * thread. SETTING_TIMEZONE_SET closes the dialog under select_TimeZome_key and finishes the
 * activity with RESULT_OK for the caller.
 */
package cc.talletro.smarthomev5.fragment.setting;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cc.boleni.smarthomev5.R;
import cc.talletro.smarthomev5.entity.ZoneListEntity;
import cc.talletro.smarthomev5.event.FlowerEvent;
import cc.talletro.smarthomev5.fragment.internal.TalletroFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The gateway's time zones, GMT-11 to GMT+12; a tap sets the gateway to that zone, and its
 * answer closes the list.
 */
public class SelectTimeZomeFragment extends TalletroFragment {
    List<ZoneListEntity> zoneList = new ArrayList<ZoneListEntity>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hours -11 to 12 inclusive give 24 entries, and the index gets a plus sign only when
        // positive. For example, 5 gives index +5 and label GMT+5:00, -3 gives GMT-3:00, and 0
        // gives index 0 and label GMT 0:00.
        for (int hour = -11; hour <= 12; hour++) {
            String index = hour > 0 ? "+" + hour : String.valueOf(hour);
            zoneList.add(new ZoneListEntity(index, hour == 0 ? "GMT 0:00" : "GMT" + index + ":00"));
        }
        mActivity.resetActionMenu();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.gateway_timezone_setting_select_title));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView zoneListView = new ListView(mActivity);
        // ArrayAdapter shows each entry through its toString.
        zoneListView.setAdapter(new ArrayAdapter<ZoneListEntity>(mActivity, android.R.layout.simple_list_item_1, zoneList));
        zoneListView.setOnItemClickListener(new SelectTimeZoneItemClickListener(this));
        return zoneListView;
    }

    public void onEventMainThread(FlowerEvent event) {
        // Events with any other action are ignored, so the list stays open.
        if ("SETTING_TIMEZONE_SET".equals(event.getAction())) {
            mDialogManager.dimissDialog("select_TimeZome_key", 0);
            mActivity.setResult(Activity.RESULT_OK);
            mActivity.finish();
        }
    }
}
