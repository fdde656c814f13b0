/*
 * Lists the names of the gateway's areas, read from AreaDataHolder, and opens other fragments over
 * itself in the same container. A row click records that area as the holder's current area and
 * opens AreaDevicesFragement, and the action bar's right menu opens AreaEditFragment. The fragment
 * is hidden and shown rather than rebuilt, so it sets up the action bar and reloads the areas each
 * time it is shown again. It also holds the static helpers that the devices tab's views use to
 * switch between each other.
 */
package cc.talletro.smarthomev5.fragment.device;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cc.boleni.smarthomev5.R;
import cc.talletro.smarthomev5.activity.BaseActivity;
import cc.talletro.smarthomev5.entity.DeviceAreaEntity;
import cc.talletro.smarthomev5.fragment.internal.TalletroFragment;
import cc.talletro.smarthomev5.fragment.navigation.NavigationFragment;
import cc.talletro.smarthomev5.tools.ActionBarCompat.OnRightMenuClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The devices tab by area: the areas of the gateway. An area opens its devices
 * (AreaDevicesFragement) and the action bar's menu opens AreaEditFragment, each over this list
 * until back is pressed.
 */
public class DeviceAreaFragment extends TalletroFragment {
    private ListView areaListView;
    /**
     * A snapshot from getAreas, which builds a new list on each call. Row positions index into it,
     * so it must be replaced together with the adapter, as showAreas does.
     */
    private List<DeviceAreaEntity> areas;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.device_area_content, container, false);
        // Marks this view's own switch icon as the selected one.
        view.findViewById(R.id.device_area_switch_iv).setSelected(true);
        switchTabOnClick(mActivity, view, R.id.device_function_switch_iv, DeviceFunctionFragment.class);
        switchTabOnClick(mActivity, view, R.id.device_common_switch_iv, DeviceCommonFragment.class);
        areaListView = (ListView) view.findViewById(R.id.device_area_listview);
        areaListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The current area is set before the open, so it is already recorded when
                // AreaDevicesFragement starts.
                AreaDataHolder.getInstance().setCurrentArea(areas.get(position));
                open(new AreaDevicesFragement());
            }
        });
        showAreas();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the fragment is shown again, for example after back pops an opened
        // fragment, so areas changed in the meantime are listed.
        if (!hidden) {
            setupActionBar();
            showAreas();
        }
    }

    private void setupActionBar() {
        // Resets the activity's action menu before this tab adds its own right menu.
        mActivity.resetActionMenu();
        getSupportActionBar().setTitle(getResources().getString(R.string.nav_device_title));
        getSupportActionBar().setDisplayShowMenuTextEnabled(true);
        getSupportActionBar().setRightIconText(R.string.device_edit_area_edit);
        getSupportActionBar().setRightMenuClickListener(new OnRightMenuClickListener() {
            @Override
            public void onClick(View v) {
                open(new AreaEditFragment());
            }
        });
    }

    private void showAreas() {
        areas = AreaDataHolder.getInstance().getAreas();
        List<String> names = new ArrayList<String>();
        for (DeviceAreaEntity area : areas) {
            names.add(area.getName());
        }
        areaListView.setAdapter(new ArrayAdapter<String>(mActivity, android.R.layout.simple_list_item_1, names));
    }

    private void open(Fragment fragment) {
        // getId() is the container this fragment sits in. The back stack entry makes back remove
        // the added fragment and show this one again.
        mActivity.getSupportFragmentManager().beginTransaction().hide(this).add(getId(), fragment)
                .addToBackStack(null).commit();
    }

    /** A click on the switch icon of that id shows that view of the tab. */
    static void switchTabOnClick(final BaseActivity activity, View view, int switchId, final Class<?> tab) {
        view.findViewById(switchId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(activity, tab);
            }
        });
    }

    /** Shows that tab of the devices tab through the navigation. */
    static void showTab(BaseActivity activity, Class<?> tab) {
        // Expects NavigationFragment to be added with its class name as tag; the tab to show is
        // chosen by its class name.
        NavigationFragment navigationFragment = (NavigationFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(NavigationFragment.class.getName());
        navigationFragment.showFragment(tab.getName());
    }
}
