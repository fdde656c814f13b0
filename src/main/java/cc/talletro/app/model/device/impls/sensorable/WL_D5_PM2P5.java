/*
 * PM2.5 detector shown on a 270-degree dial. The concentration is the last four hex digits of the
 * endpoint data. The dial angle follows that value, and the text shows a pollution level instead
 * of the number. The same data also gives a four-step ratio flag. The class supplies the dust
 * link-task view and a dust condition picker for automation rules.
 */
package cc.talletro.app.model.device.impls.sensorable;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;

import cc.boleni.smarthomev5.R;
import cc.talletro.app.model.device.category.Category;
import cc.talletro.app.model.device.category.DeviceClassify;
import cc.talletro.app.model.device.interfaces.AbstractLinkTaskView;
import cc.talletro.app.model.device.interfaces.DialogOrActivityHolder;
import cc.talletro.app.model.device.interfaces.LinkTaskDustView;
import cc.talletro.app.model.device.interfaces.SensorDustChooseView;
import cc.talletro.app.model.device.utils.DeviceUtil;
import cc.talletro.ihome.wan.entity.AutoConditionInfo;
import cc.talletro.ihome.wan.entity.TaskInfo;
import cc.talletro.ihome.wan.util.StringUtil;
import cc.talletro.smarthomev5.activity.BaseActivity;
import cc.talletro.smarthomev5.tools.DeviceTool;

/**
 * PM2.5检测仪：详情界面以表盘显示，文字显示污染程度描述
 */
@DeviceClassify(category = Category.C_ENVIRONMENT, devTypes = { "D5" })
public class WL_D5_PM2P5 extends SensorableDeviceCirlce270 {

	public WL_D5_PM2P5(Context context, String id) {
		super(context, id);
	}

	
	// Drawable passed to every setDegree call, both for empty data and for real readings.
	private int deviceResId = R.drawable.device_progerss_pm2p5;
	public static final String UNIT="ug/m3";
	private int curNum;//暂存当前值为判断后刷新文字提供依据
	private static final int PPM_PM_80=80;
	private static final int PPM_PM_120=120;
	private static final int PPM_PM_180=180;
	private static final int PPM_PM_240=240;
	private static final int PPM_PM_320=320;
	// Each band excludes its upper bound. For 150, the tests against 80 and 120 fail and the test
	// against 180 passes, giving the light-pollution text. Exactly 320 falls through to the last
	// branch.
	private String getPMDescription(int value){
		String description="";
		if(value<PPM_PM_80){
			description=getString(R.string.device_link_task_detection_degree_a);
		}else if(value<PPM_PM_120){
			description=getString(R.string.device_pm2p5_good);
		}else if(value<PPM_PM_180){
			description=getString(R.string.device_pm2p5_light_pollution);
		}else if(value<PPM_PM_240){
			description=getString(R.string.device_pm2p5_moderately_polluted);
		}else if(value<PPM_PM_320){
			description=getString(R.string.device_pm2p5_severe_pollution);
		}else{//>=320
			description=getString(R.string.device_pm2p5_serious_pollution);
		}
		return description;
	}
	
	@Override
	public String unit(String key,String epData) {
		return UNIT;
	}
	

	@Override
	public String unitName() {
		return getString(R.string.device_pm2p5);
	}

	@Override
	public CharSequence parseDataWithProtocol(String protocol) {
		SpannableStringBuilder sb=new SpannableStringBuilder();
		// 末尾4位十六进制为PM2.5浓度
		String hex=substring(protocol, protocol.length()-4);
		// The parsed hex value goes through toInteger again, then a space and ug/m3 are appended.
		sb.append(StringUtil.toInteger(StringUtil.toInteger(hex, 16))+" ");
		sb.append(UNIT);
		return sb;
	}


	@Override
	public void initViewStatus() {
		super.initViewStatus();
		// With no endpoint data yet, the dial sits at zero and the text shows 0 instead of a level
		// description.
		if(StringUtil.isNullOrEmpty(epData)){
			mNumText.setText("0");
			mCustomView.setDegree(0, deviceResId);
		}else{
			curNum=Integer.parseInt(substring(epData, epData.length()-4),16);
			double degreeValue=curNum;
			// One unit of concentration maps to one degree: 150 draws 150 degrees, while 400 is
			// clamped to 270.
			degreeValue=degreeValue>270?270:degreeValue;//圆弧角度
			mNumText.setText(getPMDescription(curNum));
			mCustomView.setDegree(degreeValue, deviceResId);
		}
	}
	
	@Override
	public String checkDataRatioFlag() {
		String flag = FLAG_RATIO_NORMAL;
		// This reads the substring from index 2, unlike the display path. Upper bounds are
		// inclusive: 120 stays normal, 200 is alarm, and anything above 240 is bad.
		int value = Integer.parseInt(substring(epData, 2),16);
		if (value <= PPM_PM_120) {
			flag = FLAG_RATIO_NORMAL;
		} else if (value > PPM_PM_120 && value <= PPM_PM_180) {
			flag = FLAG_RATIO_MID;
		} else if (value > PPM_PM_180 && value <= PPM_PM_240) {
			flag = FLAG_RATIO_ALARM;
		} else if (value > PPM_PM_240) {
			flag = FLAG_RATIO_BAD;
		}
		return flag;
	}
	
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The text next to the dial holds a description rather than a number, so the unit label is
		// hidden.
		mUnit.setVisibility(View.GONE);
	}
	
	@Override
	public String getIntroductionFilePath() {
		return DeviceUtil.getFileURLByLocaleAndCountry(mContext,"wl_44_pm2p5.html");
	}
	
	@Override
	public AbstractLinkTaskView onCreateLinkTaskView(BaseActivity activity,TaskInfo extInfo) {
		LinkTaskDustView view = new LinkTaskDustView(activity, extInfo);
		view.onCreateView();
		return view;
	}
	
	@Override
	public DialogOrActivityHolder onCreateHouseKeeperSelectSensorDeviceDataView(	LayoutInflater inflater,
			AutoConditionInfo condition) {
		// The base holder is reused, but its content becomes a dust chooser. The chooser is preset
		// from the condition's expression and description and bound to that condition. Dialog
		// display is turned off, and the device's display name is the title.
		DialogOrActivityHolder holder = super.onCreateHouseKeeperSelectSensorDeviceDataView(inflater, condition);
		SensorDustChooseView sensorDustChooseView = new SensorDustChooseView(inflater.getContext());
		sensorDustChooseView.setmSensorDeviceValues(condition.getExp(), condition.getDes());
		sensorDustChooseView.bindCondition(condition);
		holder.setShowDialog(false);
		holder.setContentView(sensorDustChooseView.getView());
		holder.setFragementTitle(DeviceTool.getDeviceShowName(this));
		return holder;
	}
	
}
