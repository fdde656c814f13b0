/*
 * Fills a device list with one row per Device: a nickname, a settings button, a preview
 * background, a play button, and a history-video link when the device's history flag is set.
 * getView stores each row's position as the tag of its clickable views. The one shared click
 * listener reads that tag back to pick the Device from the current list, so the tags and the list
 * must stay in step. setDevices swaps the list, and the caller then calls notifyDataSetChanged.
 * Preview and play taps go through onDeviceClick. Online rows show a snapshot bitmap cached by
 * device id.
 */
package com.talletro.icam.adpter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talletro.icam.R;
import com.talletro.icam.model.Device;
import com.talletro.icam.utils.CommonUtils;
import com.talletro.icam.utils.SizeLimitedCache;
import com.talletro.icam.view.device.PlayVideoActivity;
import com.talletro.icam.view.device.DeviceSettingActivity1;
import com.talletro.icam.view.device.HistoryVideoActivity;
import com.talletro.icam.widget.CustomToast;

import java.util.List;

public class DeviceAdapter extends BaseAdapter {

    Context context;
    private List devices;
    ConnectivityManager connectivityManager;
    NetworkInfo wifiNetworkInfo;
    NetworkInfo mobileNetworkInfo;
    SharedPreferences preferences;
    AlertDialog offlineDialog;
    AlertDialog defaultDialog;
    View offlineView;
    View emptyView;
    public View footerView;
    /**
     * The Device from the last preview or play tap. The offline dialog's continue button reads it
     * when pressed, so it holds the device whose dialog is showing.
     */
    Device currentDevice;
    /**
     * Filled lazily by getView. A miss calls CommonUtils.loadSnapshot and stores the result only
     * when it is not null.
     */
    public SizeLimitedCache bitmapCache;
    /**
     * One listener shared by every row. It switches on the view id and finds the Device from the
     * view's Integer tag.
     */
    private View.OnClickListener itemClickListener;

    public DeviceAdapter(final Context context, List devices) {
        this.context = context;
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        this.devices = devices;
        this.preferences = context.getSharedPreferences("spConfig", Context.MODE_PRIVATE);
        // 12 << 20 is 12,582,912, the limit passed to SizeLimitedCache.
        this.bitmapCache = new SizeLimitedCache(12 << 20);
        this.itemClickListener = new View.OnClickListener() {
            public void onClick(View v) {
                // Ids other than the four listed return at once. Only the settings button breaks
                // out to the code after the switch.
                switch (v.getId()) {
                default:
                    return;
                case R.id.rl_preview:
                case R.id.btn_play:
                    onDeviceClick(v);
                    return;
                case R.id.tv_history_video:
                    // History video gets only the device id, taken from the Device at the tag's
                    // position.
                    context.startActivity(new Intent(context.getApplicationContext(), HistoryVideoActivity.class).putExtra("device_id", ((Device) DeviceAdapter.this.devices.get((Integer) v.getTag())).getDevice_id()));
                    return;
                case R.id.btn_device_setting:
                    break;
                }
                int deviceIndex = (Integer) v.getTag();
                Device device = (Device) DeviceAdapter.this.devices.get(deviceIndex);
                // The settings screen gets the whole Device, its list index as current_position,
                // and isFirstGuide set to false.
                context.startActivity(new Intent(context.getApplicationContext(), DeviceSettingActivity1.class).putExtra("isFirstGuide", false).putExtra("device", device).putExtra("current_position", deviceIndex));
            }
        };
    }

    // Opens live video for the tapped device, or prompts when it is offline.
    public void onDeviceClick(View v) {
        // The tag is the row position getView set, read against the current list. A list that has
        // shrunk since the row was drawn makes this lookup fail.
        int position = (Integer) v.getTag();
        currentDevice = ((Device) devices.get(position));
        // TextUtils.isEmpty is true for null or empty, so such a device only gets the
        // device_none_account toast.
        if (TextUtils.isEmpty(currentDevice.getSip_username())) {
            CustomToast.show(context,R.string.device_none_account);
        } else {
            // Only is_online 0 counts as offline here. Any other value skips the dialog and opens
            // video at the end.
            if (currentDevice.getIs_online() == 0) {
                CustomToast.show(context,R.string.device_offline);
                // The dialog and its content view are built on the first offline tap and reused
                // for later ones.
                if (offlineDialog == null) {
                    offlineDialog = new AlertDialog.Builder(context, R.style.alertDialog).create();
                }
                if (offlineView == null) {
                    // The activity's ll_custom_alertdialog view is used as the parent, so context
                    // must be an Activity or the cast throws.
                    offlineView = LinearLayout.inflate(context, R.layout.custom_alertdialog_offline,
                            (ViewGroup) ((Activity) context).findViewById(R.id.ll_custom_alertdialog));
                    ((Button) offlineView.findViewById(R.id.btn_refreshList)).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            // The refresh button only closes the dialog.
                            offlineDialog.cancel();
                        }
                    });
                    ((Button) offlineView.findViewById(R.id.btn_continue)).setOnClickListener(new View.OnClickListener() {
                        // Continue still opens live video for the offline device, using
                        // currentDevice at press time.
                        public void onClick(View v) {
                            offlineDialog.cancel();
                            context.startActivity(new Intent(context, PlayVideoActivity.class).putExtra("device", currentDevice));
                        }
                    });
                    ((Button) offlineView.findViewById(R.id.btn_cancle)).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            offlineDialog.cancel();
                        }
                    });
                }
                offlineDialog.show();
                // This comes after show because the dialog installs its own layout when first
                // shown, which would replace a view set earlier.
                offlineDialog.setContentView(offlineView);
                return;
            }
            context.startActivity(new Intent(context.getApplicationContext(), PlayVideoActivity.class).putExtra("device", currentDevice));
        }
    }

    /** The list the rows show from now on; notifyDataSetChanged redraws them. */
    public void setDevices(List devices) {
        this.devices = devices;
    }

    @Override
    public int getCount() {
        return devices.size();
    }

    @Override
    public Object getItem(int position) {
        return devices.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change whenever the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        DeviceViewHolder holder;
        // A new row is inflated and its views are looked up once into a DeviceViewHolder kept as
        // the row's tag; recycled rows reuse it.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.adapter_device, viewGroup, false);
            holder = new DeviceViewHolder();
            holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.ll_device_item);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_device_name);
            holder.onlineText = (TextView) convertView.findViewById(R.id.tv_isonline);
            holder.netTypeText = (TextView) convertView.findViewById(R.id.tv_net_type);
            holder.historyVideoText = (TextView) convertView.findViewById(R.id.tv_history_video);
            holder.settingButton = (Button) convertView.findViewById(R.id.btn_device_setting);
            holder.previewLayout = (RelativeLayout) convertView.findViewById(R.id.rl_preview);
            holder.previewImage = (ImageView) convertView.findViewById(R.id.iv_preview);
            holder.playButton = (Button) convertView.findViewById(R.id.btn_play);
            convertView.setTag(holder);
        } else {
            holder = (DeviceViewHolder) convertView.getTag();
        }
        Device device = (Device) this.devices.get(position);
        holder.nameText.setText(device.getDevice_nick());
        if (device.getIs_BindDevice()) {
            holder.settingButton.setBackgroundResource(R.drawable.device_setting_more);
        } else {
            holder.settingButton.setBackgroundResource(R.drawable.device_setting);
        }
        // Only is_online 1 gets the snapshot and play button, and any other value gets the offline
        // look. onDeviceClick treats only 0 as offline, so a value such as 2 shows offline here
        // but plays on tap.
        if (device.getIs_online() == 1) {
            Bitmap bitmap = (Bitmap) this.bitmapCache.get(device.getDevice_id());
            // A null load is not cached, so it is tried again on every bind.
            if (bitmap == null) {
                bitmap = CommonUtils.loadSnapshot(device.getDevice_id(),context);
                if (bitmap != null) {
                    CommonUtils.logDebug("snap放入缓存");
                    this.bitmapCache.put(device.getDevice_id(), bitmap);
                }
            } else {
                CommonUtils.logDebug("从缓存中取snap");
            }
            if (bitmap != null) {
                holder.itemLayout.setBackgroundDrawable(new BitmapDrawable(bitmap));
            } else {
                holder.itemLayout.setBackgroundResource(R.drawable.device_default);
            }
            // Reset on each online bind so a recycled row does not keep the offline logo.
            holder.previewImage.setImageResource(R.drawable.transparent);
            holder.playButton.setVisibility(View.VISIBLE);
        } else {
            holder.itemLayout.setBackgroundResource(R.drawable.nodevice_bg);
            holder.previewImage.setImageResource(R.drawable.v2_login_logo);
            holder.playButton.setVisibility(View.GONE);
        }
        // Both branches set the icon and the listener, because a recycled row may still carry the
        // previous device's.
        if (device.getIs_history_video()) {
            holder.historyVideoText.setCompoundDrawablesWithIntrinsicBounds(this.context.getResources().getDrawable(R.drawable.icon_history_video), null, null, null);
            holder.historyVideoText.setTag(position);
            holder.historyVideoText.setOnClickListener(this.itemClickListener);
        } else {
            holder.historyVideoText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            holder.historyVideoText.setOnClickListener(null);
        }
        // Tags are rewritten on every bind so a recycled row reports its new position to the
        // shared listener.
        holder.previewLayout.setTag(position);
        holder.previewLayout.setOnClickListener(this.itemClickListener);
        holder.playButton.setTag(position);
        holder.playButton.setOnClickListener(this.itemClickListener);
        holder.settingButton.setTag(position);
        holder.settingButton.setOnClickListener(this.itemClickListener);
        return convertView;
    }
}
