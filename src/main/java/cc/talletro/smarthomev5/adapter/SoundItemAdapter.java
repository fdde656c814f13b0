package cc.talletro.smarthomev5.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cc.talletro.smarthomev5.fragment.setting.SettingItem;

/**
 * The rows of the voice reminder: each row is its item's own view.
 */
public class SoundItemAdapter extends BaseDataAdapter<SettingItem> {

    public SoundItemAdapter(Context context) {
        super(context, null);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItem(position).getView();
    }
}
