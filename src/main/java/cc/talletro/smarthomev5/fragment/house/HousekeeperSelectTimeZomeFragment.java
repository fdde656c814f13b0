/*
 * Builds the 24 whole-hour zones from -11 to +12. Each is keyed the way a trigger's zone is
 * written ("+8", "0", "-5") and labelled like "GMT+8:00". The zones are sorted and shown in a
 * plain list whose taps go to ZoneItemClickListener. The screen that opens this one sets the
 * static selectZoneListener first.
 */
package cc.talletro.smarthomev5.fragment.house;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cc.talletro.smarthomev5.entity.ZoneListEntity;
import cc.talletro.smarthomev5.fragment.internal.TalletroFragment;

import cc.boleni.smarthomev5.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The time zone a rule's times are kept in: the zones GMT+12 down to GMT-11, one tapped.
 */
public class HousekeeperSelectTimeZomeFragment extends TalletroFragment {

    public interface SelectZoneListener {
        void onSelectZoneListenerChanged(String zoneIndex);
    }

    /**
     * Static, so the opener can set it before the activity starts.
     */
    static SelectZoneListener selectZoneListener;
    List<ZoneListEntity> zoneList = new ArrayList<ZoneListEntity>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Map<String, String> zones = new HashMap<String, String>();
        for (int hours = -11; hours <= 12; hours++) {
            // Only positive hours get a sign, which matches the zone that
            // HouseKeeperTriggerTimeFragment derives.
            String index = hours > 0 ? "+" + hours : String.valueOf(hours);
            zones.put(index, "GMT" + (hours < 0 ? "" : "+") + hours + ":00");
        }
        // A HashMap has no set order, so the entries are sorted with EntryKeyComparator before
        // they are listed.
        List<Map.Entry<String, String>> entries = new ArrayList<Map.Entry<String, String>>(zones.entrySet());
        Collections.sort(entries, new EntryKeyComparator(this));
        for (Map.Entry<String, String> entry : entries) {
            zoneList.add(new ZoneListEntity(entry.getKey(), entry.getValue()));
        }
        ListView list = new ListView(mActivity);
        // ArrayAdapter shows each entity's toString.
        list.setAdapter(new ArrayAdapter<ZoneListEntity>(mActivity, android.R.layout.simple_list_item_1, zoneList));
        list.setOnItemClickListener(new ZoneItemClickListener(this));
        mActivity.resetActionMenu();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.gateway_timezone_setting_select_title);
        return list;
    }
}
