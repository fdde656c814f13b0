/*
 * Filter menu entry for one device category that toggles the fragment's category filter. Picking
 * the entry whose category is already active clears the filter; picking any other entry sets its
 * category. Either way the device list is reloaded and the popup closed. The right-hand icon shows
 * selected while this entry's category is the active one.
 */
package cc.talletro.smarthomev5.fragment.device;

import android.content.Context;
import android.view.View;

import cc.boleni.smarthomev5.R;
import cc.talletro.app.model.device.category.Category;
import cc.talletro.smarthomev5.tools.DeviceTool;
import cc.talletro.smarthomev5.tools.MoreMenuPopupWindow;

class CategoryMenuItem extends MoreMenuPopupWindow.MenuItem {
    final DeviceFunctionFragment fragment;
    final Category category;
    final MoreMenuPopupWindow window;
    
    CategoryMenuItem(DeviceFunctionFragment deviceFunctionFragment, Context context, Category category, MoreMenuPopupWindow moreMenuPopupWindow) {
        super(context);
        this.fragment = deviceFunctionFragment;
        this.category = category;
        window = moreMenuPopupWindow;
    }

    @Override
    public void doSomething() {

        // This is a reference comparison, so the filter clears only when this same Category object
        // is already set.
        if (fragment.category == category) {
        	iconImageViewRight.setSelected(false);
            fragment.category = null;
        }else{
        	iconImageViewRight.setSelected(true);
            fragment.category = category;
        }
        fragment.reloadDevices();
        window.dismiss();
    }

	@Override
	public void initSystemState() {
		iconImageView.setVisibility(View.GONE);
		iconImageViewRight.setVisibility(View.VISIBLE);
		titleTextView.setText(DeviceTool.getCategoryName(this.fragment.mActivity, this.category));
		iconImageViewRight.setImageResource(R.drawable.device_category_group__search_item_selector);
		if (this.fragment.category == this.category) {
			iconImageViewRight.setSelected(true);
		} else {
			iconImageViewRight.setSelected(false);
		}
	}
}
