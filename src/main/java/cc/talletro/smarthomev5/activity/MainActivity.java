/*
 * Main screen. It lays out the navigation fragment, registers on EventBus and with AccountManager,
 * and then chooses a sign-in path based on the first stored gateway. Sign-in results arrive as
 * SigninEvent on the main thread. Success titles the screen with the gateway ID and shows the
 * device tab. Failure shows the reason and asks again, unless a gateway switch is in progress.
 * onDestroy undoes both registrations made in onCreate.
 */
package cc.talletro.smarthomev5.activity;

import android.os.Bundle;
import android.widget.Toast;

import cc.boleni.smarthomev5.R;
import cc.talletro.ihome.wan.entity.GatewayInfo;
import cc.talletro.smarthomev5.dao.GatewayInfoDao;
import cc.talletro.smarthomev5.event.SigninEvent;
import cc.talletro.smarthomev5.fragment.device.DeviceFunctionFragment;
import cc.talletro.smarthomev5.fragment.home.HomeDataManager;
import cc.talletro.smarthomev5.fragment.navigation.NavigationFragment;
import cc.talletro.smarthomev5.tools.AccountManager;
import cc.talletro.smarthomev5.tools.Preference;

import com.yuantuo.customview.ui.WLToast;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * The smart-home main screen: the tab bar and the tab shown over it. It signs in to the last
 * gateway, or asks for one, and then shows the devices tab.
 */
public class MainActivity extends BaseActivity {
    private final AccountManager accountManager = AccountManager.getAccountManger();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        getCompatActionBar().setTitle(R.string.app_name);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.main_navigation, new NavigationFragment(), NavigationFragment.class.getName())
                    .commit();
            // Runs the add right away, so the navigation fragment is attached and can be found by
            // tag before sign-in below starts.
            getSupportFragmentManager().executePendingTransactions();
        }
        // Registered before sign-in starts, so a SigninEvent that comes back quickly still reaches
        // this screen.
        EventBus.getDefault().register(this);
        accountManager.mainScreen = this;
        // The query uses an empty GatewayInfo as its filter, and only the first gateway returned
        // is used.
        List<GatewayInfo> gateways = GatewayInfoDao.getInstance().queryGateways(new GatewayInfo());
        if (gateways.isEmpty()) {
            // With no stored gateway, the sign-in dialog opens with a null gateway ID.
            accountManager.requestSigninDialog(this, null);
        } else if (Preference.getPreferences().isRememberChecked(gateways.get(0).getGwID())) {
            accountManager.switchAccount(gateways.get(0));
            accountManager.signinDefualtAccount();
        } else {
            accountManager.requestSigninDialog(this, gateways.get(0).getGwID());
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        accountManager.mainScreen = null;
        super.onDestroy();
    }

    public void onEventMainThread(SigninEvent event) {
        // 0 means success; any other result code is turned into a message by AccountManager.
        if (event.result == 0) {
            getCompatActionBar().setTitle(event.gwID);
            NavigationFragment navigation = (NavigationFragment) getSupportFragmentManager()
                    .findFragmentByTag(NavigationFragment.class.getName());
            navigation.showFragment(DeviceFunctionFragment.class.getName());
        } else if (!HomeDataManager.getInstance().isSwitchingGateway()) { // the switch screen answers a refused switch
            WLToast.showToast(this, accountManager.getResultMessage(this, event.result), Toast.LENGTH_SHORT);
            accountManager.requestSigninDialog(this, event.gwID);
        }
        // Cleared after every result, success or failure, so the next failure is reported here
        // again.
        HomeDataManager.getInstance().setSwitchingGateway(false);
    }
}
