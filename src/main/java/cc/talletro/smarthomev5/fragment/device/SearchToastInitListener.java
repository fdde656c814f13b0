package cc.talletro.smarthomev5.fragment.device;

import android.view.View;
import android.widget.TextView;

import cc.boleni.smarthomev5.R;

import com.yuantuo.customview.ui.WLToast.CustomToastInitListener;

class SearchToastInitListener implements CustomToastInitListener {
    final DeviceFunctionFragment fragment;
    final String text;
    
    SearchToastInitListener(DeviceFunctionFragment fragment, String text){
        this.fragment = fragment;
        this.text = text;
    }
    /**
     * The toast layout must contain device_search_toast_tv, which is filled with the text
     * given at construction.
     */
    public void init(View layout) {
        TextView toastView = (TextView)layout.findViewById(R.id.device_search_toast_tv);
        toastView.setText(text);
    }
}
