package cc.talletro.smarthomev5.fragment.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cc.boleni.smarthomev5.R;

/**
 * A row of a settings list: its icon, its title, a line of information and an icon on the right
 * (hidden unless the row shows it). A tap on the row calls onItemClick.
 */
public class SettingItem {
    protected Context context;
    protected View view;
    protected TextView infoTextView;
    protected ImageView rightIcon;
    private final int iconRes;
    private final String title;

    public SettingItem(Context context, int iconRes, String title) {
        this.context = context;
        this.iconRes = iconRes;
        this.title = title;
    }

    public void bindView() {
        view = LayoutInflater.from(context).inflate(R.layout.setting_item, null);
        ((ImageView) view.findViewById(R.id.setting_item_icon_iv)).setImageResource(iconRes);
        ((TextView) view.findViewById(R.id.setting_item_title_tv)).setText(title);
        infoTextView = (TextView) view.findViewById(R.id.setting_item_info_tv);
        rightIcon = (ImageView) view.findViewById(R.id.setting_item_right_iv);
        rightIcon.setVisibility(View.GONE);
    }

    public View getView() {
        return view;
    }

    public void onItemClick() {
    }
}
