/*
 * Full-screen device search popup. An edit field sends its text changes to
 * SearchTextChangeListener, and a ListView backed by a DeviceListAdapter holds the results. The
 * constructor builds the PopupWindow, and show places it below the top of the window's visible
 * frame. setDevices supplies the list that searches need. searchDevices hands each non-empty
 * keyword to a DeviceSearchTask on the TaskExecutor. Clicks on the content view go to
 * SearchCloseClickListener.
 */
package cc.talletro.smarthomev5.fragment.device;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import cc.boleni.smarthomev5.R;
import cc.talletro.ihome.wan.util.StringUtil;
import cc.talletro.ihome.wan.util.TaskExecutor;
import cc.talletro.smarthomev5.activity.BaseActivity;
import cc.talletro.smarthomev5.adapter.DeviceListAdapter;
import cc.talletro.smarthomev5.view.WLEditText;

import com.yuantuo.customview.ui.ScreenSize;

import java.util.ArrayList;
import java.util.List;

public class DeviceSearchPopup {

	BaseActivity activity;

	// Runs the search in the background; hides the result list when there is no keyword or no device list
	void searchDevices(String keyword, int roomID) {
		
		
		// A fresh empty list is handed to the task on each search.
		ArrayList deviceList = new ArrayList();
		if (StringUtil.isNullOrEmpty(keyword) || devices == null) {
			listView.setVisibility(View.GONE);
			return;
		}
		DeviceSearchTask searchTask = new DeviceSearchTask(this, keyword, roomID, deviceList);
		TaskExecutor.getInstance().execute(searchTask);
		
		
	}
	

	
	
	DeviceListAdapter adapter;
	ListView listView;
	private PopupWindow popupWindow;

	public DeviceSearchPopup(BaseActivity activity) {

		this.activity = activity;

		View contentView = View.inflate(activity, R.layout.device_list_search_edittext, null);
		
		final WLEditText editText = (WLEditText) contentView.findViewById(R.id.device_list_search_pop_edit);
		listView = (ListView) contentView.findViewById(R.id.device_list_listview);
		adapter = new DeviceListAdapter(activity);
		listView.setAdapter(adapter);
				
		editText.setTextChangeListener(new SearchTextChangeListener(this));
		
		popupWindow = new PopupWindow();
		Rect frame = new Rect();
		// The visible frame's top edge becomes both the show offset and the height reduction. For
		// example, a 1920-pixel screen with top 72 gives a popup 1848 pixels high, shown at y 72.
		activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
		topOffset = frame.top;
		popupWindow.setWidth(ScreenSize.screenWidth);
		popupWindow.setHeight(ScreenSize.screenHeight - topOffset);
		popupWindow.setContentView(contentView);
		popupWindow.setAnimationStyle(R.style.AnimBottom);
		// The background is black with alpha 0xb0, so the screen behind shows through.
		popupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);

		View.OnClickListener dismissListener = new SearchCloseClickListener(this, editText);
		
		contentView.setOnClickListener(dismissListener);

	}

	public void dismiss() {
		popupWindow.dismiss();
	}

	private int topOffset;
	public void show(View view) {
		popupWindow.showAtLocation(view, Gravity.TOP, 0, topOffset);
	}

	public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
		popupWindow.setOnDismissListener(listener);
	}

	
	
	
	/**
	 * This stays null until setDevices is called; while it is null, searchDevices only hides the
	 * result list.
	 */
	List devices;

	public void setDevices(List devices) {
		this.devices = devices;
	}

}
