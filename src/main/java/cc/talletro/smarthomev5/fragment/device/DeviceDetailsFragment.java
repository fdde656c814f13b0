/*
 * Shows one device's details screen, with the device looked up in DeviceCache by the gateway ID
 * and device ID passed as arguments. onCreate finds the device and builds the more menu, which
 * opens from the action bar's right icon. onCreateView lets the device inflate and bind its own
 * view inside the container, then showDevice sets the title, the offline cover and the device's
 * view status. Each DeviceEvent looks the device up again: the activity finishes if the device is
 * gone, and otherwise the screen is redrawn. Every menu item is handed this fragment and the
 * activity.
 */
package cc.talletro.smarthomev5.fragment.device;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cc.boleni.smarthomev5.R;
import cc.talletro.app.model.device.TalletroDevice;
import cc.talletro.app.model.device.utils.DeviceCache;
import cc.talletro.smarthomev5.dao.FavorityDao;
import cc.talletro.smarthomev5.event.DeviceEvent;
import cc.talletro.smarthomev5.fragment.internal.TalletroFragment;
import cc.talletro.smarthomev5.tools.ActionBarCompat;
import cc.talletro.smarthomev5.tools.DeviceTool;
import cc.talletro.smarthomev5.tools.MoreMenuPopupWindow;
import cc.talletro.smarthomev5.tools.SendMessage;

import com.yuantuo.customview.ui.WLDialog;
import com.yuantuo.customview.ui.WLToast;

import java.util.ArrayList;
import java.util.List;

/**
 * A device's details: the device's own view, covered while the device is offline, and the more
 * menu of what can be done with it. Follows the device as the gateway tells of it, and closes when
 * the device leaves the gateway.
 */
public class DeviceDetailsFragment extends TalletroFragment {
    /**
     * Argument keys that onCreate reads together to find the device in DeviceCache.
     */
    public static final String EXTRA_DEV_GW_ID = "extra_dev_gwID";
    public static final String EXTRA_DEV_ID = "extra_dev_ID";

    /**
     * Looked up once in onCreate and used from then on. The arguments must name a device that is
     * in the cache at that moment, because onCreate calls into it at once.
     */
    TalletroDevice device;
    MoreMenuPopupWindow moreMenuWindow;
    FavorityDao favorityManager = FavorityDao.getInstance();
    /**
     * Null until onCreateView runs. onEventMainThread checks it so that an event arriving before
     * the view exists does not try to redraw.
     */
    private View offlineCover;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The device is found by the gateway ID and device ID pair, not by the device ID alone.
        device = DeviceCache.getInstance(mActivity).getDeviceByID(mActivity,
                getArguments().getString(EXTRA_DEV_GW_ID), getArguments().getString(EXTRA_DEV_ID));
        List<MoreMenuPopupWindow.MenuItem> items = new ArrayList<MoreMenuPopupWindow.MenuItem>();
        items.add(new RenameMenuItem(this, mActivity));
        items.add(new AreaMenuItem(this, mActivity));
        items.add(new FindDeviceMenuItem(this, mActivity));
        items.add(new RefreshMenuItem(this, mActivity));
        items.add(new FavoriteMenuItem(this, mActivity));
        items.add(new DeviceHelpMenuItem(this, mActivity));
        // The setting item is added only when the device supplies a setting intent, so the menu
        // holds seven or eight items, with delete always last.
        if (device.getSettingIntent() != null) {
            items.add(new SettingMenuItem(this, mActivity));
        }
        items.add(new DeleteMenuItem(this, mActivity));
        // The popup is built once per fragment and shown again on each tap.
        moreMenuWindow = new MoreMenuPopupWindow(mActivity);
        moreMenuWindow.setMenuItems(items);
        ActionBarCompat actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setRightIcon(R.drawable.device_setting_more);
        actionBar.setRightMenuClickListener(new ActionBarCompat.OnRightMenuClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is anchored to the tapped action bar view.
                moreMenuWindow.show(v);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.device_details_content, container, false);
        ViewGroup content = (ViewGroup) view.findViewById(R.id.device_details_view_container);
        // The device inflates its view against the container, and onViewCreated runs only after
        // the view is attached. The device's bind step therefore sees its view already in the
        // hierarchy.
        View deviceView = device.onCreateView(inflater, content, savedInstanceState);
        content.addView(deviceView);
        device.onViewCreated(deviceView, savedInstanceState);
        offlineCover = view.findViewById(R.id.device_details_offline_cover);
        offlineCover.setOnTouchListener(new TouchConsumeListener(this));
        // showDevice needs offlineCover, so it runs only after the cover has been found.
        showDevice();
        return view;
    }

    private void showDevice() {
        getSupportActionBar().setTitle(DeviceTool.getDeviceShowName(device));
        // An online device hides the cover (GONE); an offline one shows it (VISIBLE) over the
        // device view.
        offlineCover.setVisibility(device.isDeviceOnLine() ? View.GONE : View.VISIBLE);
        device.initViewStatus();
    }

    public void onEventMainThread(DeviceEvent event) {
        // The device is looked up again by its own gateway ID and device ID. A null result means
        // the gateway no longer has it, so the whole activity closes rather than just this
        // fragment.
        if (DeviceCache.getInstance(mActivity).getDeviceByID(mActivity, device.getDeviceGwID(), device.getDeviceID()) == null) {
            mActivity.finish();
        } else if (offlineCover != null) {
            showDevice();
        }
    }

    /** The dream flower is part of the gateway: it has no area, and is neither found nor refreshed by itself. */
    void handleFlowerDevice() {
        // A short toast is the only response; no request is sent.
        WLToast.showToast(mActivity, getString(R.string.device_flower_gateway_hint), Toast.LENGTH_SHORT);
    }

    /** Asks, then takes the device out of the gateway. */
    void deleteDevice() {
        // Cancel does nothing. Only the positive button sends the delete message.
        new WLDialog.Builder(mActivity)
                .setTitle(DeviceTool.getDeviceShowName(device))
                .setMessage(getString(R.string.device_config_edit_dev_delete_current_dev_text))
                .setPositiveButton(R.string.device_config_edit_dev_area_create_item_delete)
                .setNegativeButton(R.string.cancel)
                .setListener(new WLDialog.MessageListener() {
                    @Override
                    public void onClickPositive(View contentView) {
                        // The device's current type, name, category and room are sent back along
                        // with the string codes "3" and "14". The screen does not close here; it
                        // finishes when a later DeviceEvent finds the device gone from
                        // DeviceCache.
                        SendMessage.sendSetDevMsg(mActivity, device.getDeviceGwID(), "3", device.getDeviceID(), "14",
                                device.getDeviceType(), device.getDeviceName(), device.getDeviceCategory(),
                                device.getDeviceRoomID(), "", "", null, true, false);
                    }

                    @Override
                    public void onClickNegative(View contentView) {
                    }
                }).create().show();
    }
}
