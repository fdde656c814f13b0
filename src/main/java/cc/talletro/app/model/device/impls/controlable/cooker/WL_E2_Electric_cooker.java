/*
 * Shows and edits the settings of an electric pressure cooker. onCreateView builds rows for
 * function and time, palate, eight pressure levels, a pressure-time seek bar and the start,
 * keep-warm and cancel commands, all sharing one click listener. initViewStatus splits the last
 * command into the fields below and marks the buttons that match. createViewFunction and
 * createViewTime build their pickers from those fields, and they must follow onCreateView, which
 * sets the context they use.
 */
package cc.talletro.app.model.device.impls.controlable.cooker;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cc.boleni.smarthomev5.R;
import cc.talletro.app.model.device.TalletroDevice;
import cc.talletro.app.model.device.category.DeviceClassify;
import cc.talletro.ihome.wan.util.StringUtil;

/**
 * Electric pressure cooker. Its data is the last command it took, as CookerClickListener builds
 * them: a two-character code ("11" start, "12" set, "14" keep warm, "15" cancel), the function,
 * palate and pressure digits, four characters of pressure time, then hour and minute.
 */
@DeviceClassify(category = {}, devTypes = {"E2"})
public class WL_E2_Electric_cooker extends TalletroDevice {
    private static final String CODE_START = "11";
    private static final String CODE_SET = "12";
    private static final String CODE_KEEP_WARM = "14";
    private static final String FUNCTION_CAKE = "3";
    private static final int[] FUNCTIONS = {R.string.device_cooker_ribs, R.string.device_cooker_soup,
            R.string.device_cooker_cake, R.string.device_cooker_chickens, R.string.device_cooker_beef,
            R.string.device_cooker_bean, R.string.device_cooker_booster, R.string.device_cooker_buck,
            R.string.device_cooker_boiling};

    /** The context of the cooker's views (its screen), which its dialogs open over. */
    Context mContext;

    // These defaults hold until data of at least 13 characters arrives. Function, palate and
    // pressure are one digit each and pressure time is two; hour and minute are taken from the
    // data as two characters.
    String cookerFunction = "1";
    String cookerPalate = "1";
    String cookerPressure = "1";
    String cookerPressureTimeM = "10";
    String timeHour = "0";
    String timeMinues = "0";
    /** A function is set, so time, palate, pressure and start may be changed. */
    boolean isSelect;
    /** The cake function, whose time is fixed. */
    boolean cakeState;
    /** Cooking or keeping warm, so the settings stay as they are. */
    boolean isState;

    // Kept after they are built, so the picked values can be read back from them.
    CookerFunctionView functionCookerView;
    CookerTimingView timingCookerView;

    TextView mCookerFunction;
    TextView mCookerTime;
    TextView mCookerModeSweet;
    TextView mCookerModeNormal;
    TextView mCookerModeRich;
    TextView mStartCooker;
    TextView mTempCooker;
    TextView mCancelCooker;
    TextView mCookerSeekText;
    // Each label is the only child of its level's layout, which is why the casts in onCreateView
    // can take getChildAt(0).
    TextView mCookerkpa0, mCookerkpa20, mCookerkpa30, mCookerkpa40, mCookerkpa50, mCookerkpa60, mCookerkpa70, mCookerkpa80;
    LinearLayout mCookerkpa0Layout, mCookerkpa20Layout, mCookerkpa30Layout, mCookerkpa40Layout, mCookerkpa50Layout,
            mCookerkpa60Layout, mCookerkpa70Layout, mCookerkpa80Layout;
    private SeekBar seekBar;
    private TextView[] palateViews;
    private LinearLayout[] pressureLayouts;
    private CookerClickListener clickListener;

    public WL_E2_Electric_cooker(Context context, String devID) {
        super(context, devID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = inflater.getContext();
        // Created before any button or pressure level, since each of them is given this one
        // listener.
        clickListener = new CookerClickListener(this);
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout settings = row(layout);
        mCookerFunction = button(settings, R.string.device_cooker_function);
        mCookerTime = button(settings, R.string.device_cooker_time);
        LinearLayout palates = row(layout);
        mCookerModeSweet = button(palates, R.string.device_cooker_sweet);
        mCookerModeNormal = button(palates, R.string.device_cooker_normal);
        mCookerModeRich = button(palates, R.string.device_cooker_rich);
        // Ordered by palate digit, not screen order: digit 1 selects Normal, 2 Sweet and 3 Rich,
        // though Sweet is shown first.
        palateViews = new TextView[]{mCookerModeNormal, mCookerModeSweet, mCookerModeRich};
        LinearLayout pressures = row(layout);
        mCookerkpa0Layout = pressure(pressures, 0);
        mCookerkpa20Layout = pressure(pressures, 20);
        mCookerkpa30Layout = pressure(pressures, 30);
        mCookerkpa40Layout = pressure(pressures, 40);
        // eight levels do not fit one row of a phone: four to a row
        pressures = row(layout);
        mCookerkpa50Layout = pressure(pressures, 50);
        mCookerkpa60Layout = pressure(pressures, 60);
        mCookerkpa70Layout = pressure(pressures, 70);
        mCookerkpa80Layout = pressure(pressures, 80);
        pressureLayouts = new LinearLayout[]{mCookerkpa0Layout, mCookerkpa20Layout, mCookerkpa30Layout, mCookerkpa40Layout,
                mCookerkpa50Layout, mCookerkpa60Layout, mCookerkpa70Layout, mCookerkpa80Layout};
        mCookerkpa0 = (TextView) mCookerkpa0Layout.getChildAt(0);
        mCookerkpa20 = (TextView) mCookerkpa20Layout.getChildAt(0);
        mCookerkpa30 = (TextView) mCookerkpa30Layout.getChildAt(0);
        mCookerkpa40 = (TextView) mCookerkpa40Layout.getChildAt(0);
        mCookerkpa50 = (TextView) mCookerkpa50Layout.getChildAt(0);
        mCookerkpa60 = (TextView) mCookerkpa60Layout.getChildAt(0);
        mCookerkpa70 = (TextView) mCookerkpa70Layout.getChildAt(0);
        mCookerkpa80 = (TextView) mCookerkpa80Layout.getChildAt(0);
        LinearLayout seek = row(layout);
        seekBar = new SeekBar(mContext);
        seekBar.setOnSeekBarChangeListener(new CookerSeekBarListener(this));
        // A width of 0 with weight 1 gives the seek bar the row's width left after the text beside
        // it.
        seek.addView(seekBar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mCookerSeekText = new TextView(mContext);
        seek.addView(mCookerSeekText);
        LinearLayout commands = row(layout);
        mStartCooker = button(commands, R.string.device_cooker_start);
        mTempCooker = button(commands, R.string.device_cooker_temp);
        mCancelCooker = button(commands, R.string.device_cancel);
        return layout;
    }

    // A LinearLayout lays out horizontally unless told otherwise, so each row is one horizontal
    // line.
    private LinearLayout row(LinearLayout parent) {
        LinearLayout row = new LinearLayout(mContext);
        parent.addView(row);
        return row;
    }

    private TextView button(LinearLayout parent, int textId) {
        Button button = new Button(mContext);
        button.setText(textId);
        button.setBackgroundResource(R.drawable.device_cooker_item_selector);
        button.setOnClickListener(clickListener);
        parent.addView(button);
        return button;
    }

    /** A pressure level: its layout, holding its clickable label. */
    private LinearLayout pressure(LinearLayout parent, int kpa) {
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOnClickListener(clickListener);
        layout.setBackgroundResource(R.drawable.device_cooker_item_selector);
        TextView label = new TextView(mContext);
        label.setText(kpa + "kPa");
        // Converts 8 dp to pixels: on a screen of density 2 this is 16 pixels on each side.
        int padding = (int) (8 * mContext.getResources().getDisplayMetrics().density);
        label.setPadding(padding, padding, padding, padding);
        // The label gets the listener as well, since a clickable label takes the taps on its own
        // area before the layout does.
        label.setOnClickListener(clickListener);
        layout.addView(label);
        parent.addView(layout);
        return layout;
    }

    /** Takes the settings and state from the last command the cooker took, and shows them. */
    @Override
    public void initViewStatus() {
        String data = getEpData();
        // Null or shorter data leaves every field as it was, so the view shows the defaults or the
        // last full command. For example, "1131200150830" gives code "11", function "3", palate
        // "1", pressure "2", pressure time "0015", hour "08" and minute "30".
        if (data != null && data.length() >= 13) {
            String code = data.substring(0, 2);
            cookerFunction = data.substring(2, 3);
            cookerPalate = data.substring(3, 4);
            cookerPressure = data.substring(4, 5);
            // Only the last two of the four pressure-time characters are kept: "0015" gives "15",
            // while the seek bar below gets the whole 15.
            cookerPressureTimeM = data.substring(7, 9);
            timeHour = data.substring(9, 11);
            timeMinues = data.substring(11, 13);
            // Code "11" sets both flags, "12" sets only isSelect and "14" sets only isState. Any
            // other code, such as "15", clears both.
            isSelect = CODE_START.equals(code) || CODE_SET.equals(code);
            isState = CODE_START.equals(code) || CODE_KEEP_WARM.equals(code);
            cakeState = FUNCTION_CAKE.equals(cookerFunction);
            // The leading zeros parse away, so "0015" sets progress 15.
            seekBar.setProgress(Integer.parseInt(data.substring(5, 9)));
        }
        // Function "3" picks FUNCTIONS[2], the cake text; the digit must be 1 to 9.
        mCookerFunction.setText(FUNCTIONS[Integer.parseInt(cookerFunction) - 1]);
        // Both values are padded to two places, so an hour picked as "8" shows as "08".
        mCookerTime.setText(StringUtil.appendLeft(timeHour, 2, '0') + ":" + StringUtil.appendLeft(timeMinues, 2, '0'));
        for (int i = 0; i < palateViews.length; i++) {
            palateViews[i].setSelected(i + 1 == Integer.parseInt(cookerPalate));
        }
        for (int i = 0; i < pressureLayouts.length; i++) {
            // Pressure digit "2" selects the second level, 20kPa; digit 1 is 0kPa.
            pressureLayouts[i].setSelected(i + 1 == Integer.parseInt(cookerPressure));
        }
        mStartCooker.setSelected(isState);
    }

    /** The function presets, the current one checked. */
    View createViewFunction() {
        // A new view is built on each call, checked at cookerFunction, whether that came from the
        // last data or the last pick.
        functionCookerView = new CookerFunctionView(mContext, cookerFunction);
        return functionCookerView;
    }

    /** The hour and minute pickers, at the current time. */
    View createViewTime() {
        timingCookerView = new CookerTimingView(mContext, timeHour, timeMinues);
        return timingCookerView;
    }
}
