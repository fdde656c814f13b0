/*
 * Lists the gateways stored on the device and switches the account to the one the user picks. The
 * list is reloaded from GatewayInfoDao on every resume, and item taps go to
 * GatewayItemClickListener. If the remember option is checked in preferences for the gateway, the
 * switch signs in here, shows a progress dialog and waits for a SigninEvent. That event closes the
 * screen after reporting any failure. Otherwise the switch hands off to a sign-in dialog and
 * closes the screen at once.
 */
package cc.talletro.smarthomev5.fragment.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import cc.boleni.smarthomev5.R;
import cc.talletro.ihome.wan.NetSDK;
import cc.talletro.ihome.wan.entity.GatewayInfo;
import cc.talletro.smarthomev5.adapter.GatewayAccountAdapter;
import cc.talletro.smarthomev5.dao.GatewayInfoDao;
import cc.talletro.smarthomev5.event.SigninEvent;
import cc.talletro.smarthomev5.fragment.home.HomeDataManager;
import cc.talletro.smarthomev5.fragment.internal.TalletroFragment;
import cc.talletro.smarthomev5.tools.Preference;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.yuantuo.customview.ui.WLToast;

import java.util.List;

/***
 * the Switch account(gateway)fragment
 */
public class SwitchAccountFragment extends TalletroFragment {
    /**
     * Key of the progress dialog shown while signing in to a remembered gateway. The same key
     * dismisses it in onEventMainThread.
     */
    public static String PROCESS_DIALOG_SWITCH_GATEWAY_KEY = "PROCESS_DIALOG_SWITHC_GATEWAY";
    GatewayAccountAdapter accountAdapter;
    private Preference preference = Preference.getPreferences();

    private GatewayInfoDao gatewayDao = GatewayInfoDao.getInstance();
    private HomeDataManager homeDataManager = HomeDataManager.getInstance();

    @ViewInject(R.id.user_account_switch_lv)
    private ListView accountListView;

    private void setupActionBar() {
        mActivity.resetActionMenu();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setIconText(getResources().getString(R.string.about_back));
        getSupportActionBar().setTitle(getResources().getString(R.string.set_account_manager_change_gw));
    }

    /**
     * Does nothing when the chosen gateway is already current and connected. In both other
     * branches switchAccount runs before any sign-in call.
     */
    final void switchToGateway(GatewayInfo gatewayInfo) {
        if (mAccountManger.isConnectedGW && gatewayInfo.getGwID().equals(mAccountManger.mCurrentInfo.getGwID()))
            return;
        if (preference.isRememberChecked(gatewayInfo.getGwID())) {
            mDialogManager.showDialog(PROCESS_DIALOG_SWITCH_GATEWAY_KEY, mActivity, null, null, 40000);
            mAccountManger.switchAccount(gatewayInfo);
            // Marks the switch as in progress for HomeDataManager before the sign-in call starts.
            homeDataManager.setSwitchingGateway(true);
            mAccountManger.signinDefualtAccount();
        } else {
            mAccountManger.switchAccount(gatewayInfo);
            // Without the remember option, the user is asked to sign in through a dialog and this
            // screen closes right away, without waiting for a SigninEvent.
            mAccountManger.requestSigninDialog(mActivity, gatewayInfo.getGwID());
            mActivity.finish();
        }
    }

    private void loadGateways() {
        // Queries with a new, empty GatewayInfo, and the adapter's data is replaced with the
        // result.
        List<GatewayInfo> gateways = gatewayDao.queryGateways(new GatewayInfo());
        accountAdapter.swapData(gateways);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        accountAdapter = new GatewayAccountAdapter(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setupActionBar();
        View rootView = inflater.inflate(R.layout.user_switch_account, container, false);
        ViewUtils.inject(this, rootView);
        return rootView;
    }

    /**
     * Runs on the main thread for each SigninEvent. A result of 0 just closes the screen. Any
     * other value shows its message, and a wrong-password result also reopens the sign-in dialog
     * for event.gwID. The screen closes in every case.
     */
    public void onEventMainThread(SigninEvent event) {
        mDialogManager.dimissDialog(PROCESS_DIALOG_SWITCH_GATEWAY_KEY, 0);
        if (event.result != 0) {
            String failMessage = mAccountManger.getResultMessage(mActivity, event.result);
            WLToast.showToast(mActivity, failMessage, Toast.LENGTH_SHORT);
            if (event.result == NetSDK.RESULT_WRONG_PASSWORD) {
                mAccountManger.requestSigninDialog(mActivity, event.gwID);
            }
        }
        mActivity.finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadGateways();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // accountListView was filled by ViewUtils.inject in onCreateView, so it is set before this
        // runs.
        accountListView.setAdapter(accountAdapter);
        accountListView.setOnItemClickListener(new GatewayItemClickListener(this));
    }

}
