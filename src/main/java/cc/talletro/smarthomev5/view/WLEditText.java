package cc.talletro.smarthomev5.view;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The app's edit box, which tells a listener of each change of its text.
 */
public class WLEditText extends EditText {

    public WLEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextChangeListener(TextWatcher listener) {
        addTextChangedListener(listener);
    }
}
