/*
 * Shows the common-devices view of the devices tab and marks its own switch icon selected. It
 * wires the other two icons to switch views through DeviceAreaFragment's helpers.
 */
package cc.talletro.smarthomev5.fragment.device;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.boleni.smarthomev5.R;
import cc.talletro.smarthomev5.fragment.internal.TalletroFragment;

/**
 * The devices tab's common devices, with the switches to the other two views of the tab.
 */
public class DeviceCommonFragment extends TalletroFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.device_common_content, container, false);
        view.findViewById(R.id.device_common_switch_iv).setSelected(true);
        DeviceAreaFragment.switchTabOnClick(mActivity, view, R.id.device_function_switch_iv, DeviceFunctionFragment.class);
        DeviceAreaFragment.switchTabOnClick(mActivity, view, R.id.device_area_switch_iv, DeviceAreaFragment.class);
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onCreate runs only once while the fragment is just hidden and shown, so the title is set
        // again each time it is shown.
        if (!hidden) {
            setupActionBar();
        }
    }

    private void setupActionBar() {
        // Unlike in DeviceAreaFragment, nothing is added after the reset, so this view's action
        // bar gets only the title.
        mActivity.resetActionMenu();
        getSupportActionBar().setTitle(getResources().getString(R.string.nav_device_title));
    }
}
