/*
 * Popup menu entry that clears the device list's category filter. Choosing it sets the fragment's
 * category to null, reloads the devices and closes the popup. Its right-hand icon shows selected
 * exactly while no category is set.
 */
package cc.talletro.smarthomev5.fragment.device;

import android.content.Context;
import android.view.View;

import cc.boleni.smarthomev5.R;
import cc.talletro.smarthomev5.tools.MoreMenuPopupWindow;

class AllDevicesMenuItem extends MoreMenuPopupWindow.MenuItem {
    final DeviceFunctionFragment fragment;
    final MoreMenuPopupWindow window;
    
    AllDevicesMenuItem(DeviceFunctionFragment deviceFunctionFragment, Context context, MoreMenuPopupWindow moreMenuPopupWindow) {
        super(context);
        this.fragment = deviceFunctionFragment;
        window = moreMenuPopupWindow;
    }

	@Override
	public void doSomething() {
		if (fragment.category != null) {
			fragment.category = null;
		}	
		// The reload comes after the filter is cleared, so it runs with the null category.
		fragment.reloadDevices();
		window.dismiss();
	}

	@Override
	public void initSystemState() {
		iconImageView.setVisibility(View.GONE);
		iconImageViewRight.setVisibility(View.VISIBLE);
		titleTextView.setText(R.string.device_all);
		iconImageViewRight.setImageResource(R.drawable.device_category_group__search_item_selector);
		// The selector drawable is shared with CategoryMenuItem, so at most one of these entries
		// shows as selected for a given category value.
		if (fragment.category == null) {
			iconImageViewRight.setSelected(true);
		} else {
			iconImageViewRight.setSelected(false);
		}
	}
    
}
