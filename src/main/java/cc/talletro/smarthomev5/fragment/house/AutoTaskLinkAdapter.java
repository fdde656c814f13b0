/*
 * Shows the actions of an automation task as list rows and lets the user reorder, delete and set a
 * delay for each one. For each row, getView splits the action's object string at ">" and looks the
 * device up in the device cache for the current gateway. If the device is found, the device builds
 * the row and the adapter caches it per action. Otherwise the adapter inflates a placeholder row
 * marked as deleted. Reordering works on actionList, a working copy: loadActionList fills it,
 * moveItem and getAction use it, and flushActionList writes its order back to the adapter's data.
 * The drag fields set by callers decide which rows getView hides or slides.
 */
package cc.talletro.smarthomev5.fragment.house;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.boleni.smarthomev5.R;
import cc.talletro.app.model.device.TalletroDevice;
import cc.talletro.app.model.device.interfaces.DeviceShortCutSelectDataItem;
import cc.talletro.app.model.device.interfaces.DeviceShortCutSelectDataItem.ShortCutSelectDataListener;
import cc.talletro.app.model.device.utils.DeviceCache;
import cc.talletro.app.model.device.utils.DeviceResource;
import cc.talletro.ihome.wan.entity.AutoActionInfo;
import cc.talletro.ihome.wan.util.StringUtil;
import cc.talletro.smarthomev5.activity.BaseActivity;
import cc.talletro.smarthomev5.adapter.BaseDataAdapter;
import cc.talletro.smarthomev5.tools.AccountManager;

import com.yuantuo.customview.ui.WLDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AutoTaskLinkAdapter extends BaseDataAdapter {
    protected LayoutInflater inflater;
    /**
     * Position of the row being dragged. The value -1 matches no row.
     */
    private int selectedPosition = -1;
    /**
     * While true, getView applies the drag visuals: it hides the selected row and slides its
     * neighbours. moveItem sets it back to true.
     */
    private boolean needAnimate = true;
    private int lastIndex = -1;
    private boolean deleteMode;
    private boolean hideSelected = false;
    private boolean ascending = true;
    /**
     * Slide direction used in getView: -1 means no slide, 1 slides the rows after the selected one
     * up, and 0 slides the rows before it down.
     */
    private int pendingDirection = -1;
    private int slideDistance;
    /**
     * Keyed by the action object. Holds the row item built for that action, so the device can
     * reuse it on the next getView.
     */
    private Map viewCache = new HashMap();
    private DeviceCache deviceCache;
    /**
     * Supplies the current gateway ID used in each device lookup.
     */
    private AccountManager accountManager = AccountManager.getAccountManger();
    /**
     * Working copy of the adapter data, used only by the reorder methods and getAction.
     */
    private ArrayList actionList = new ArrayList();
    private Resources resources;

    /**
     * The listener reads this picker's values. Each showDelayDialog call replaces it, so it always
     * belongs to the latest dialog.
     */
    DelayPickerView delayView;
    private WLDialog dialog;
    private BaseActivity activity;

    /**
     * Shared by every device-built row.
     */
    private ShortCutSelectDataListener itemListener = new SelectDataListener(this);

    public AutoTaskLinkAdapter(BaseActivity activity, List data) {
        super(activity, data);
        this.activity = activity;
        this.resources = activity.getResources();
        this.inflater = LayoutInflater.from(activity);
        deviceCache = DeviceCache.getInstance(activity);
    }

    /**
     * Reads the delay as seconds and returns the whole minutes. For example, "135" gives 135 / 60
     * = "2m". A null or empty delay, or any value below 60, gives "0m".
     */
    private String formatMinutes(String time) {
        int timeInt = 0;
        if (!StringUtil.isNullOrEmpty(time)) {
            timeInt = StringUtil.toInteger(time);
        }
        if (timeInt >= 60) {
            int minutes = timeInt / 60;
            return minutes + "m";
        } else {
            return "0m";
        }
    }

    /**
     * On OK, the delay is stored as minutes * 60 + seconds, e.g. 2 min 15 s gives "135". Both
     * labels then show the picked minutes and seconds, which read the same as on bind. Cancel
     * leaves the delay unchanged.
     */
    final void showDelayDialog(final AutoActionInfo info, final TextView minutesText, final TextView secondsText) {
        delayView = new DelayPickerView(mContext);
        WLDialog.Builder builder = new WLDialog.Builder(activity);
        builder.setTitle(R.string.house_rule_add_new_task_delay_time);
        builder.setContentView(delayView);
        builder.setNegativeButton(activity.getResources().getString(
                R.string.cancel));
        builder.setPositiveButton(activity.getResources().getString(
                R.string.home_monitor_cloud_1_ok));
        builder.setListener(new DelayDialogListener(this, info, minutesText, secondsText));
        dialog = builder.create();
        dialog.show();
    }

    /**
     * Returns the seconds left after the whole minutes. For example, "135" gives 135 % 60 = "15s",
     * and "45" stays "45s". A null or empty delay gives "0s".
     */
    private String formatSeconds(String time) {
        int timeInt = 0;
        if (!StringUtil.isNullOrEmpty(time)) {
            timeInt = StringUtil.toInteger(time);
        }
        if (timeInt >= 60) {
            int second = timeInt % 60;
            return second + "s";
        } else {
            return timeInt + "s";
        }
    }

    /**
     * Must run before moveItem or getAction, because they read only actionList. It copies
     * references, so the rows still share the same action objects.
     */
    public void loadActionList() {
        actionList.clear();
        for (Object data : getData()) {
            actionList.add(data);
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Inserts a copy first and then removes the original, so the remove index has to allow for the
     * shift. For example, moving 1 to 3 in [A,B,C,D] adds B at 4 and removes index 1, giving
     * [A,C,D,B]. Moving 3 to 1 adds D at 1 and removes index 4, giving [A,D,B,C]. The adapter data
     * changes only on flushActionList.
     */
    public void moveItem(int fromIndex, int toIndex) {
        AutoActionInfo info = getAction(fromIndex);
        if (fromIndex < toIndex) {
            actionList.add(toIndex + 1, info);
            actionList.remove(fromIndex);
        } else {
            actionList.add(toIndex, info);
            actionList.remove(fromIndex + 1);
        }
        needAnimate = true;
    }

    protected void bindActionView(Context context, View view, int position,
                                  final AutoActionInfo action) {
        super.bindView(context, view, position, action);
    }

    public void setHideSelected(boolean hideSelected) {
        this.hideSelected = hideSelected;
    }

    /**
     * Moves the view from where it stands to an absolute pixel offset over 100 ms. Because of
     * setFillAfter, the view keeps that offset after the animation ends.
     */
    public Animation createSlideAnimation(int xDelta, int yDelta) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0F,
                Animation.ABSOLUTE, xDelta,
                Animation.RELATIVE_TO_SELF, 0.0F,
                Animation.ABSOLUTE, yDelta);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setFillAfter(true);
        animation.setDuration(100L);
        animation.setInterpolator(new AccelerateInterpolator());
        return animation;
    }

    /**
     * Indexes actionList, not the adapter data. The two differ after moveItem until
     * flushActionList runs.
     */
    public AutoActionInfo getAction(int position) {
        return (AutoActionInfo) this.actionList.get(position);
    }

    /**
     * Replaces the adapter data with the actionList order. It does not redraw anything, so the
     * caller has to notify the list afterwards.
     */
    public void flushActionList() {
        getData().clear();
        for (Object data : actionList) {
            getData().add(data);
        }
    }

    public void setAscending(boolean ascending) {
        this.ascending = ascending;
    }

    @Override
    protected void bindView(Context cxt, View view, int position, Object data) {
        bindActionView(cxt, view, position, (AutoActionInfo) data);
    }

    public void setPendingDirection(int pendingDirection) {
        this.pendingDirection = pendingDirection;
    }

    public void setDeleteMode(boolean deleteMode) {
        this.deleteMode = deleteMode;
    }

    public void setSlideDistance(int slideDistance) {
        this.slideDistance = slideDistance;
    }

    /**
     * Row IDs are just positions, so they change whenever rows move or are deleted.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final AutoActionInfo info = (AutoActionInfo) getItem(position);
        // The object string holds the device ID before ">" and the device type after it. For
        // example, "abc>12" gives the ID "abc" and the type "12". The type is only read when the
        // device is not found.
        String[] ids = info.getObject().split(">");
        String deviceId = ids[0];
        View view = null;
        TalletroDevice talletroDevice = deviceCache.getDeviceByID(activity, accountManager.mCurrentInfo.getGwID(), deviceId);
        if (talletroDevice != null) {
            // Passes the cached item, which is null on first display, so the device can reuse it.
            // The returned item replaces the cache entry.
            DeviceShortCutSelectDataItem dataItem = talletroDevice.onCreateShortCutSelectDataView((DeviceShortCutSelectDataItem) viewCache.get(info), LayoutInflater.from(mContext), info);
            viewCache.put(info, dataItem);
            dataItem.setShortCutSelectDataListener(itemListener);
            view = dataItem.getView();
            // A cached row may still hold the content hidden while it was dragged.
            dataItem.getContentLayout().setVisibility(View.VISIBLE);
            // Delete mode shows both the delete and the sort menus on every row.
            if (deleteMode) {
                dataItem.getMenuDeleteView().setVisibility(View.VISIBLE);
                dataItem.getMenuSortView().setVisibility(View.VISIBLE);
            } else {
                dataItem.getMenuDeleteView().setVisibility(View.GONE);
                dataItem.getMenuSortView().setVisibility(View.GONE);
            }
            // The listener keeps the position from bind time, which stays correct because each
            // removal redraws the list.
            dataItem.setShortCutSelectDataDeleteListener(new TaskDeleteListener(this, position));
            final TextView minutesText = dataItem.getDelayMinuteText();
            final TextView secondsText = dataItem.getDelaySencondsText();
            // The delay is stored in seconds, so one value feeds both labels.
            minutesText.setText(formatMinutes(info.getDelay()));
            secondsText.setText(formatSeconds(info.getDelay()));
            dataItem.getDelayLineLayout().setOnClickListener(new DelayClickListener(this, info, minutesText, secondsText));
            // The selected row is made invisible rather than gone, which keeps a gap where the
            // dragged row will land. This overrides the menu visibility set above.
            if (needAnimate) {
                if ((position == this.selectedPosition) && (!this.hideSelected)) {
                    dataItem.getMenuDeleteView().setVisibility(View.INVISIBLE);
                    dataItem.getMenuSortView().setVisibility(View.INVISIBLE);
                    dataItem.getContentLayout().setVisibility(View.INVISIBLE);
                }
                // For example, with selectedPosition 2 and direction 1, rows 3 and later slide up
                // by slideDistance pixels. With direction 0, rows 0 and 1 slide down instead.
                if (this.pendingDirection != -1) {
                    if (this.pendingDirection == 1) {
                        if (position > this.selectedPosition)
                            view.startAnimation(createSlideAnimation(0, -this.slideDistance));
                    } else if ((this.pendingDirection == 0) && (position < this.selectedPosition)) {
                        view.startAnimation(createSlideAnimation(0, slideDistance));
                    }
                }
            }
        } else {
            // Builds a placeholder for an action whose device is gone. It is inflated fresh each
            // time and is not cached. The delay, detail and icon are hidden, and the label shows
            // the type name followed by the deleted text.
            String deviceType = ids[1];
            String typeName = mContext.getResources().getString(DeviceResource.getResourceInfo(deviceType).name);
            view = this.inflater.inflate(R.layout.device_short_cut_select_data_item, null);
            ImageView iconImageView = (ImageView) view.findViewById(R.id.device_short_cut_icon_iv);
            TextView deviceNameTextView = (TextView) view.findViewById(R.id.house_link_delay_time_tv);
            LinearLayout deviceDetailLayout = (LinearLayout) view.findViewById(R.id.device_short_cut_device_detail_layout);
            LinearLayout menuDeleteLinearLayout = (LinearLayout) view.findViewById(R.id.device_short_cut_menu_delete_ll);
            LinearLayout menuSortLinearLayout = (LinearLayout) view.findViewById(R.id.device_short_cut_menu_sort_ll);
            LinearLayout delayLineLayout = (LinearLayout) view.findViewById(R.id.house_link_task_delay_ll);
            delayLineLayout.setVisibility(View.GONE);
            deviceDetailLayout.setVisibility(View.GONE);
            iconImageView.setVisibility(View.INVISIBLE);
            if (deleteMode) {
                menuDeleteLinearLayout.setVisibility(View.VISIBLE);
                menuSortLinearLayout.setVisibility(View.VISIBLE);
            } else {
                menuDeleteLinearLayout.setVisibility(View.GONE);
                menuSortLinearLayout.setVisibility(View.GONE);
            }
            // Only the delete menu gets a listener here, and it removes the row at its bind-time
            // position.
            menuDeleteLinearLayout.setOnClickListener(new DeleteClickListener(this, position));
            deviceNameTextView.setText(typeName + mContext.getResources().getString(R.string.home_device_task_deleteed));
        }
        return view;
    }

    /**
     * Redraws the whole list whenever any row reports a selection. The action passed in is not
     * used.
     */
    private static class SelectDataListener implements ShortCutSelectDataListener {
        final AutoTaskLinkAdapter adapter;

        SelectDataListener(AutoTaskLinkAdapter taskLinkAdapter) {
            adapter = taskLinkAdapter;
        }

        @Override
        public void onSelectData(AutoActionInfo actionInfo) {
            this.adapter.notifyDataSetChanged();
        }
    }

    /** Tapping a row's delay opens the delay dialog for that row. */
    private static class DelayClickListener implements View.OnClickListener {
        final AutoTaskLinkAdapter adapter;
        final AutoActionInfo actionInfo;
        final TextView minutesView;
        final TextView secondsView;

        DelayClickListener(AutoTaskLinkAdapter taskLinkAdapter, AutoActionInfo autoActionInfo, TextView minutesText, TextView secondsText) {
            adapter = taskLinkAdapter;
            actionInfo = autoActionInfo;
            minutesView = minutesText;
            secondsView = secondsText;
        }

        @Override
        public void onClick(View v) {
            this.adapter.showDelayDialog(actionInfo, minutesView, secondsView);
        }
    }

    /** The delete menu of a row whose device is gone. */
    private static class DeleteClickListener implements View.OnClickListener {
        final AutoTaskLinkAdapter adapter;
        final int position;

        DeleteClickListener(AutoTaskLinkAdapter taskLinkAdapter, int position) {
            adapter = taskLinkAdapter;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            this.adapter.getData().remove(position);
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Applies the value picked in the delay dialog to one action and its two labels.
     */
    private static class DelayDialogListener implements WLDialog.MessageListener {
        final AutoTaskLinkAdapter adapter;
        final AutoActionInfo actionInfo;
        final TextView minutesView;
        final TextView secondsView;

        DelayDialogListener(AutoTaskLinkAdapter taskLinkAdapter, AutoActionInfo autoActionInfo, TextView minutesText, TextView secondsText) {
            adapter = taskLinkAdapter;
            actionInfo = autoActionInfo;
            minutesView = minutesText;
            secondsView = secondsText;
        }

        @Override
        public void onClickPositive(View v) {
            // Reads the adapter's delayView, which is the picker of the most recently opened
            // dialog.
            int minute = this.adapter.delayView.selectedMin();
            int second = this.adapter.delayView.selectedSecond();
            // the delay is stored in seconds
            actionInfo.setDelay((minute * 60 + second) + "");
            // The labels are set directly, with no notifyDataSetChanged, so only this row's text
            // changes.
            minutesView.setText(minute + "m");
            secondsView.setText(second + "s");
        }

        @Override
        public void onClickNegative(View v) {
        }
    }
}
