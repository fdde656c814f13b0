/*
 * Shows the cached devices, either all of them or those of one chosen category, sorted by the
 * initial of each name's pinyin. The list has a tappable letter sidebar, a search box and a
 * category banner. A reload queues a load task that reads and sorts devices through
 * getDevicesByCategory and queries them; its completion step then rebuilds the letter index,
 * converts the devices with HeadDeviceConverter and hands the rows to updateView. The category
 * field and the letters set are the state these steps share. Reloads happen on resume, on show, on
 * "refresh" or "remove" device events and when the filter is cleared.
 */
package cc.talletro.smarthomev5.fragment.device;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;
import android.widget.Toast;

import cc.boleni.smarthomev5.R;
import cc.talletro.app.model.device.TalletroDevice;
import cc.talletro.app.model.device.category.Category;
import cc.talletro.app.model.device.utils.DeviceCache;
import cc.talletro.ihome.wan.util.CollectionsUtil;
import cc.talletro.ihome.wan.util.TaskExecutor;
import cc.talletro.smarthomev5.activity.DeviceDetailsActivity;
import cc.talletro.smarthomev5.adapter.DeviceListAdapter2;
import cc.talletro.smarthomev5.event.DeviceEvent;
import cc.talletro.smarthomev5.event.JoinGatewayEvent;
import cc.talletro.smarthomev5.fragment.internal.TalletroFragment;
import cc.talletro.smarthomev5.fragment.navigation.NavigationFragment;
import cc.talletro.smarthomev5.tools.DeviceTool;
import cc.talletro.smarthomev5.tools.MoreMenuPopupWindow;
import cc.talletro.smarthomev5.tools.ProgressDialogManager;
import cc.talletro.smarthomev5.utils.PinyinUtil;
import cc.talletro.smarthomev5.view.DropDownListView;
import cc.talletro.smarthomev5.view.DropDownListView.OnRefreshListener;
import cc.talletro.smarthomev5.view.WLEditText;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.yuantuo.customview.nineoldandroids.view.ViewPropertyAnimator;
import com.yuantuo.customview.ui.WLToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

public class DeviceFunctionFragment extends TalletroFragment {

    /**
     * Orders devices by the initial of their pinyin name only, and is used by getDevicesByCategory
     * before every load returns.
     */
    private Comparator<TalletroDevice> comparator = new DeviceNameComparator();
    /**
     * Holds the initials shown in the sidebar, in first-seen order. updateLetterIndex replaces it
     * only when a new set differs, and that result is what tells updateView to rebuild the
     * sidebar.
     */
    private Set<String> letters = new LinkedHashSet<String>();

    @ViewInject(R.id.device_common_switch_iv)
    private View commonSwitchView;
    @ViewInject(R.id.device_function_switch_iv)
    private View functionSwitchView;
    @ViewInject(R.id.device_area_switch_iv)
    private View areaSwitchView;

    @ViewInject(R.id.device_ground_name)
    private TextView groundNameView;

    @ViewInject(R.id.device_function_search_ll)
    private LinearLayout searchLayout;
    @ViewInject(R.id.device_function_search_tv)
    private TextView searchTextView;
    @ViewInject(R.id.device_function_delete_iv)
    private ImageView deleteIcon;

    @ViewInject(R.id.config_search_function_iv)
    ImageView searchFunctionIcon;
    @ViewInject(R.id.config_search_et)
    private WLEditText searchEditText;

    @ViewInject(R.id.config_device_lv)
    private DropDownListView deviceListView;
    @ViewInject(R.id.config_wlsidebar)
    private LinearLayout sidebarLayout;
    /**
     * Created in onCreate, before any view exists, and attached to the list in onViewCreated. Its
     * data is what the search popup lists and what sidebar and search jumps look up positions in.
     */
    DeviceListAdapter2 deviceAdapter;
    /**
     * Holds the active category filter, where null means all devices. Both load tasks read it,
     * updateView shows the banner while it is set, and the delete icon resets it to null.
     */
    Category           category;

    @ViewInject(R.id.device_list_global_layout)
    private LinearLayout globalLayout;
    @ViewInject(R.id.device_list_group_layout)
    private LinearLayout groupLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deviceAdapter = new DeviceListAdapter2(getActivity());
        setupActionBar();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_list_expandable_container, container,
                false);
        // Fills every @ViewInject field from the inflated layout. Those fields stay null until
        // this runs, so onViewCreated depends on it having happened.
        ViewUtils.inject(this, rootView);
        return rootView;
    }

    /**
     * Reloads only for the "refresh" and "remove" actions; a DeviceEvent with any other action is
     * ignored.
     */
    public void onEventBackgroundThread(DeviceEvent event) {
        if ("refresh".equals(event.action)
                || "remove".equals(event.action)) {
            reloadDevices();
        }
    }

    public void onEventMainThread(JoinGatewayEvent event) {
        // A join-gateway event closes the progress dialog kept under "KEY_JOIN_GW_DIALOG"; a null
        // event leaves it open.
        if (event != null) {
            ProgressDialogManager.getDialogManager().dimissDialog("KEY_JOIN_GW_DIALOG", 0);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        reloadDevices();
    }

    @Override
    public void onShow() {
        super.onShow();
        setupActionBar();
        reloadDevices();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        groundNameView.setText(getResources().getString(R.string.device_dev_group));
        // Marks the function tab as the selected one and the common and area tabs as unselected,
        // matching this screen.
        commonSwitchView.setSelected(false);
        functionSwitchView.setSelected(true);
        areaSwitchView.setSelected(false);
        deviceListView.setAdapter(deviceAdapter);

        bindListeners();
        areaSwitchView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showAreaList();
            }
        });
        commonSwitchView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                showCommonList();
            }
        });
        // Clearing the filter hides the banner at once and reloads every device; updateView also
        // keeps it hidden once that reload completes, because category is then null.
        deleteIcon.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                category = null;
                searchLayout.setVisibility(View.GONE);
                reloadDevices();
            }
        });

        searchFunctionIcon.setOnClickListener(new SearchFunctionClickListener(this));

        // The search popup is anchored on the fragment's root view, not on the edit text that was
        // tapped.
        searchEditText.setOnClickListener(new SearchEditClickListener(this, view));
    }

    private void bindListeners() {
        deviceListView.setOnRefreshListener(new DeviceListRefreshListener());
        deviceListView.setOnItemClickListener(new DeviceItemClickListener());
    }

    private class DeviceItemClickListener implements OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The list has one header row, so list position 1 maps to adapter index 0. Rows whose
            // item is a HeadDevice open nothing.
            TalletroDevice device = deviceAdapter.getItem(position - 1);
            if (device instanceof HeadDevice) {
                return;
            }
            openDeviceDetails(device);
        }

    }

    private class DeviceListRefreshListener implements OnRefreshListener {

        @Override
        public void onRefresh() {
            // Pull-to-refresh runs only the RSSI task, whose completion step also ends the
            // refreshing state.
            TaskExecutor.getInstance().execute(new ListRssiQueryTask());
        }
    }

    /**
     * Starts the details activity for the device, identified by its gateway ID and device ID under
     * the "extra_dev_gwID" and "extra_dev_ID" extras.
     */
    void openDeviceDetails(TalletroDevice device) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_dev_gwID", device.getDeviceGwID());
        bundle.putString("extra_dev_ID", device.getDeviceID());

        Intent intent = new Intent();
        intent.setClass(mActivity, DeviceDetailsActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        mActivity.startActivity(intent);
    }

    // Lets the listener classes of this package reach the private menu method.
    static void callShowMoreMenu(DeviceFunctionFragment fragment, View view) {
        fragment.showMoreMenu(view);
    }

    void updateView(List<HeadDevice> devices, boolean letterChanged) {
        /**
         * 设置侧边栏布局
         */
        if (letterChanged) {
            // The sidebar is rebuilt only when updateLetterIndex reported a change. It gets one
            // TextView per initial, in the letters set's order.
            sidebarLayout.removeAllViews();
            for (String letter : letters) {
                TextView letterTv = new TextView(mActivity);
                letterTv.setText(letter);
                // Adds 8 pixels of padding above and below each letter and none at the sides.
                letterTv.setPadding(0, 8, 0, 8);
                letterTv.setTextColor(getResources().getColorStateList(R.drawable.config_device_index_text_color));
                letterTv.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        String letter = ((TextView) v).getText().toString();
                        // Jumps to the adapter position found for the tapped letter, one row on for
                        // the list's header, as locateSearchResult does.
                        int position = deviceAdapter.findPosition(letter);
                        deviceListView.setSelection(position + 1);
                    }

                });
                sidebarLayout.addView(letterTv);
            }
        }

        // The hint is formatted after the swap, so its count is the size of the adapter's new data
        // from the latest load.
        deviceAdapter.swapData(devices);
        String hintFmt = getResources().getString(R.string.device_config_device_search_hint);
        String hint = String.format(hintFmt, deviceAdapter.getData().size());
        searchEditText.setHint(hint);

        // While a filter is set, the banner shows that category's name; with no filter it is
        // hidden.
        if (category != null) {
            searchLayout.setVisibility(View.VISIBLE);
            CharSequence msg = DeviceTool.getCategoryName(mActivity, category);
            searchTextView.setText(msg);
        } else {
            searchLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Collects the uppercased first letter of each device's pinyin name, skipping a name whose
     * pinyin is null or a single character. It stores the new set and returns true only when
     * CollectionsUtil.isEquals finds it unequal to the current letters. For example, names with
     * pinyin "deng" and "kaiguan" give {D, K}; if letters already equals that set, false is
     * returned and the sidebar is kept as it is.
     */
    boolean updateLetterIndex(List<TalletroDevice> devices) {
        Set<String> allLetters = new LinkedHashSet<String>();
        for (TalletroDevice device : devices) {
            String pinyin = PinyinUtil.getPinyin(DeviceTool.getDeviceShowName(device));
            if (pinyin != null && pinyin.length() > 1) {
                // The pinyin is trimmed before the first character is taken, so a leading space
                // never becomes a sidebar entry.
                String letter = pinyin.trim().substring(0, 1).toUpperCase();
                allLetters.add(letter);
            }
        }
        boolean diff = !CollectionsUtil.isEquals(allLetters, letters);
        if (diff) {
            letters = allLetters;
        }
        return diff;
    }

    /**
     * Animates the global layout back to an offset of 0 over 160 ms, undoing hideGlobalLayout.
     */
    final void showGlobalLayout() {
        ViewPropertyAnimator.animate(globalLayout)
                            .translationY(0)
                            .setInterpolator(new AccelerateDecelerateInterpolator())
                            .setDuration(160)
                            .start();
    }

    /**
     * Slides the global layout up by the group layout's height over 160 ms. The height is read
     * when the method is called, so the offset is 0 if the group layout has not been measured yet.
     */
    final void hideGlobalLayout() {
        ViewPropertyAnimator.animate(globalLayout)
                            .translationY(-groupLayout.getHeight())
                            .setInterpolator(new AccelerateDecelerateInterpolator())
                            .setDuration(160)
                            .start();
    }

    /**
     * Builds a new popup on every call, with an all-devices item first and then one item per
     * Category value in declaration order. The filter icon stays selected while the popup is open,
     * and FilterDismissListener clears it on dismiss.
     */
    private void showMoreMenu(View anchor) {
        MoreMenuPopupWindow popup = new MoreMenuPopupWindow(mActivity);
        List<MoreMenuPopupWindow.MenuItem> items = new ArrayList<MoreMenuPopupWindow.MenuItem>();
        items.add(new AllDevicesMenuItem(this, mActivity, popup));
        for (Category ct : Category.values()) {
            items.add(new CategoryMenuItem(this, mActivity, ct, popup));
        }
        popup.setMenuItems(items);
        popup.show(anchor);
        searchFunctionIcon.setSelected(true);
        popup.setOnDismissListener(new FilterDismissListener());
    }

    final void setupActionBar() {
        // Resets the activity's action menu first, so the add button and listener set below
        // replace whatever the menu held before.
        mActivity.resetActionMenu();
        // 右边菜单
        getSupportActionBar().setDisplayShowMenuEnabled(true);
        getSupportActionBar().setDisplayShowMenuTextEnabled(false);
        getSupportActionBar().setTitle(getResources().getString(R.string.nav_device_title));
        getSupportActionBar().setRightIcon(R.drawable.common_use_add);
        getSupportActionBar().setRightMenuClickListener(new DeviceAddMenuClickListener(this));
    }

    // 页面的切换
    public void showAreaList() {
        // Looks up the navigation fragment by its class-name tag. If none is found, the tap does
        // nothing; showCommonList works the same way.
        NavigationFragment navigationFragment = (NavigationFragment) mActivity.getSupportFragmentManager()
                                                                              .findFragmentByTag(NavigationFragment.class.getName());
        if (navigationFragment != null) {
            navigationFragment.showFragment(DeviceAreaFragment.class.getName());
        }

    }

    /**
     * A null name does nothing. Otherwise a short centred toast shows the query, and the list
     * scrolls so that the adapter position found for the name, plus one for the header row, sits
     * at the top.
     */
    public void locateSearchResult(String deviceName) {
        if (deviceName != null) {
            WLToast.showCustomToast(mActivity,
                                    R.layout.device_search_toast,
                                    new SearchToastInitListener(deviceName),
                                    Toast.LENGTH_SHORT,
                                    Gravity.CENTER);
            // 遍历listview找到设备，定位焦点
            int position = deviceAdapter.findPosition(deviceName);
            deviceListView.setSelectionFromTop(position + 1, 0);
        }
    }

    public void showCommonList() {
        NavigationFragment navigationFragment = (NavigationFragment) mActivity.getSupportFragmentManager()
                                                                              .findFragmentByTag(NavigationFragment.class.getName());
        if (navigationFragment != null) {
            navigationFragment.showFragment(DeviceCommonFragment.class.getName());
        }

    }

    /**
     * Runs the same RSSI task as pull-to-refresh, and that task also calls onRefreshComplete when
     * it finishes.
     */
    public void refreshDeviceRssi() {
        TaskExecutor.getInstance().execute(new ListRssiQueryTask());
    }

    /**
     * Each call queues a new DeviceLoadTask on the shared TaskExecutor and uses the category value
     * that task reads when it runs.
     */
    final void reloadDevices() {
        TaskExecutor.getInstance().execute(new DeviceLoadTask());
    }

    /**
     * Copies the matching devices from DeviceCache into a new list, so the load tasks can remove
     * items without touching the cache. A null category keeps every device.
     */
    public List<TalletroDevice> getDevicesByCategory(String queryKey, Category category) {
        List<TalletroDevice> filterDevices = new ArrayList<TalletroDevice>();
        DeviceCache cache = DeviceCache.getInstance(mActivity);
        for (TalletroDevice dev : cache.getAllDevice()) {
            if (category == null || cache.isCategory(dev.getClass(), category)) {
                filterDevices.add(dev);
            }
        }
        // Collections.sort is stable, so devices that share an initial keep the cache's order.
        Collections.sort(filterDevices, comparator);
        return filterDevices;
    }

    /**
     * Compares only the first letter of the uppercased pinyin of each trimmed display name. A name
     * that is null, blank or one character long gets the empty letter "", so a one-character name
     * sorts before a longer name whose initial is "D".
     */
    private class DeviceNameComparator implements Comparator<TalletroDevice> {

        @Override
        public int compare(TalletroDevice lhs, TalletroDevice rhs) {
            String lhsName = DeviceTool.getDeviceShowName(lhs);
            String rhsName = DeviceTool.getDeviceShowName(rhs);
            String lhsFName = "";
            String rhsFName = "";
            if (lhsName != null && !lhsName.trim().equals("")) {
                lhsFName = lhsName.trim();
            }
            if (rhsName != null && !rhsName.trim().equals("")) {
                rhsFName = rhsName.trim();
            }

            String letter1 = "";
            String letter2 = "";
            if (lhsFName != null && lhsFName.length() > 1) {
                String py1 = PinyinUtil.getPinyin(lhsFName).toUpperCase();
                letter1 = py1.trim().substring(0, 1);
            }
            if (rhsFName != null && rhsFName.length() > 1) {
                String py2 = PinyinUtil.getPinyin(rhsFName).toUpperCase();
                letter2 = py2.trim().substring(0, 1);
            }
            return letter1.compareTo(letter2);
        }
    }

    private class FilterDismissListener implements OnDismissListener {
        @Override
        public void onDismiss() {
            searchFunctionIcon.setSelected(false);
        }
    }

    /**
     * Loads the devices for the current filter and refreshes only their RSSI. Its completion step
     * then rebuilds the letter index and the list the same way DeviceLoadTask does.
     */
    private class ListRssiQueryTask extends TaskExecutor.Task<List<TalletroDevice>, Void, List<TalletroDevice>> {

        @Override
        protected List<TalletroDevice> doInBackground(Void... params) {
            List<TalletroDevice> devices = getDevicesByCategory(null, category);
            DeviceTool.queryDevicesRSSIOnly(devices);
            return devices;
        }

        @Override
        protected void onPostExecute(List<TalletroDevice> result) {
            if (result != null) {
                boolean letterChanged = updateLetterIndex(result);
                List<HeadDevice> heads = new HeadDeviceConverter().convert(result);
                updateView(heads, letterChanged);
            }

            // Ends the pull-to-refresh state even when the result is null.
            deviceListView.onRefreshComplete();
        }
    }

    /**
     * Loads the devices for the current filter, queries their online state and drops thermostats
     * that are not open, then updates the index and the list in its completion step.
     */
    private class DeviceLoadTask extends TaskExecutor.Task<List<TalletroDevice>, Void, List<TalletroDevice>> {

        @Override
        protected List<TalletroDevice> doInBackground(Void... params) {
            List<TalletroDevice> devices = getDevicesByCategory(null, category);
            DeviceTool.queryDevicesOnline(devices);

            // Removing through the iterator avoids the ConcurrentModificationException that
            // calling remove on the list inside the loop would raise. The list is the task's own
            // copy.
            ListIterator<TalletroDevice> iterator = devices.listIterator();
            while (iterator.hasNext()) {
                TalletroDevice device = iterator.next();
                if (DeviceCache.getInstance(mActivity).isThermostat(device)){
                    if (!device.isThermostatOpen()){
                        iterator.remove();
                    }
                }
            }

            return devices;
        }

        @Override
        protected void onPostExecute(List<TalletroDevice> result) {
            if (result != null) {
                boolean letterChanged = updateLetterIndex(result);
                List<HeadDevice> heads = new HeadDeviceConverter().convert(result);
                updateView(heads, letterChanged);
            }

            deviceListView.onRefreshComplete();
        }
    }

    /**
     * Fills the toast's text view with the search-result hint, formatted with the query and
     * rendered as HTML.
     */
    private class SearchToastInitListener implements WLToast.CustomToastInitListener {
        final String query;

        public SearchToastInitListener(String query) {
            this.query = query;
        }

        @Override
        public void init(View v) {
            TextView textView = (TextView) v.findViewById(R.id.device_search_toast_tv);
            textView.setText(Html.fromHtml(String.format(getResources().getString(R.string.device_config_device_search_results_hint),
                                                         query)));
        }
    }
}
