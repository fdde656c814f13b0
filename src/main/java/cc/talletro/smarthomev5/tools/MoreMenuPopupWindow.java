/*
 * Fills a vertical layout with the views of the MenuItem subclasses the caller supplies and shows
 * it in a popup below an anchor. setMenuItems must run before show, since show walks the stored
 * list. Each show first asks every item to refresh its icons and title through initSystemState, so
 * the rows reflect current state rather than their state when they were added.
 */
package cc.talletro.smarthomev5.tools;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cc.boleni.smarthomev5.R;

import java.util.List;

/**
 * A drop-down menu of items, each showing its state afresh whenever the menu is shown.
 */
public class MoreMenuPopupWindow {

    /** A menu row: an icon, a title and a right-hand icon, set up by initSystemState; a tap calls doSomething. */
    public abstract static class MenuItem {
        protected final Context context;
        protected final ImageView iconImageView;
        protected final ImageView iconImageViewRight;
        protected final TextView titleTextView;
        protected final LayoutInflater inflater;
        /**
         * Package-private so the window can add the row to its layout; the inflated row is owned
         * by this item.
         */
        final View view;

        public MenuItem(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(context);
            // Inflated with no parent; the window's LinearLayout gives it layout parameters when
            // it is added.
            view = inflater.inflate(R.layout.more_menu_item, null);
            iconImageView = (ImageView) view.findViewById(R.id.more_menu_item_icon);
            iconImageViewRight = (ImageView) view.findViewById(R.id.more_menu_item_icon_right);
            titleTextView = (TextView) view.findViewById(R.id.more_menu_item_title);
            // The tap only calls doSomething; the popup stays open unless the subclass dismisses
            // it.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doSomething();
                }
            });
        }

        public abstract void doSomething();

        public abstract void initSystemState();
    }

    private final PopupWindow popupWindow;
    private final LinearLayout itemsLayout;
    private List<? extends MenuItem> items;

    public MoreMenuPopupWindow(Context context) {
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        itemsLayout.setBackgroundColor(0xFFFFFFFF);
        // Focusable, so the popup takes touches and the back key while open.
        popupWindow = new PopupWindow(itemsLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A transparent background drawable is set so outside touches can close the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
    }

    public void setMenuItems(List<? extends MenuItem> items) {
        this.items = items;
        // Old rows are removed first, so calling this again replaces the menu instead of adding to
        // it.
        itemsLayout.removeAllViews();
        for (MenuItem item : items) {
            itemsLayout.addView(item.view);
        }
    }

    public void show(View anchor) {
        // Runs on every show, in list order, before the window appears.
        for (MenuItem item : items) {
            item.initSystemState();
        }
        popupWindow.showAsDropDown(anchor);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        popupWindow.setOnDismissListener(listener);
    }
}
