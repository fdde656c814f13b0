/*
 * A process-wide singleton that holds the current gateway's credentials in mCurrentInfo and
 * whether sign-in succeeded in isConnectedGW. Sign-in runs in steps. switchAccount replaces the
 * credentials and marks the gateway as not connected. signinDefualtAccount sends the credentials
 * to the gateway. GatewayMessageHandler then passes the result to onSignin, which saves the
 * gateway through GatewayInfoDao. requestSigninDialog chains the first two steps from user input,
 * and getResultMessage turns a result code into text.
 */
package cc.talletro.smarthomev5.tools;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import cc.boleni.smarthomev5.R;
import cc.talletro.ihome.wan.NetSDK;
import cc.talletro.ihome.wan.entity.GatewayInfo;
import cc.talletro.smarthomev5.dao.GatewayInfoDao;

import com.yuantuo.customview.ui.WLDialog;

/**
 * The gateway the app is signed in to.
 */
public class AccountManager {
    private static final AccountManager accountManager = new AccountManager();
    /**
     * Replaced whole by switchAccount; the settings rows read the gateway ID from it.
     */
    public GatewayInfo mCurrentInfo = new GatewayInfo();
    /**
     * False from switchAccount until onSignin receives result 0.
     */
    public boolean isConnectedGW;
    /** The main screen, over which the sign-in dialog shows; null while there is none. */
    public Activity mainScreen;

    public static AccountManager getAccountManger() {
        return accountManager;
    }

    public void switchAccount(GatewayInfo info) {
        mCurrentInfo = info;
        // Cleared so that nothing treats the new gateway as connected before its sign-in result
        // arrives.
        isConnectedGW = false;
    }

    public void signinDefualtAccount() {
        NetSDK.sendJoinGwMsg(mCurrentInfo.getGwID(), mCurrentInfo.getGwPwd());
    }

    /** The gateway's answer to signinDefualtAccount: a signed-in gateway is remembered. */
    public void onSignin(int result) {
        isConnectedGW = result == 0;
        if (isConnectedGW) {
            // A fresh record holding only the ID, plus the password when the remember box was
            // checked for this ID; after an unchecked sign-in the gateway is saved without its
            // password.
            GatewayInfo remembered = new GatewayInfo();
            remembered.setGwID(mCurrentInfo.getGwID());
            if (Preference.getPreferences().isRememberChecked(mCurrentInfo.getGwID())) {
                remembered.setGwPwd(mCurrentInfo.getGwPwd());
            }
            GatewayInfoDao.getInstance().save(remembered);
        }
    }

    /** Asks for the gateway's id and password over the main screen (or activity), then signs in with them. */
    public void requestSigninDialog(Activity activity, String gwID) {
        // The main screen takes precedence, so the dialog opens over it even when called from
        // another activity; the argument is used only while mainScreen is null.
        if (mainScreen != null) {
            activity = mainScreen;
        }
        View contentView = activity.getLayoutInflater().inflate(R.layout.signin_dialog, null);
        ((EditText) contentView.findViewById(R.id.signin_gw_id)).setText(gwID);
        new WLDialog.Builder(activity)
                .setTitle(R.string.login_login)
                .setContentView(contentView)
                .setNegativeButton(R.string.cancel)
                .setPositiveButton(R.string.login_login)
                .setListener(new WLDialog.MessageListener() {
                    @Override
                    public void onClickPositive(View contentView) {
                        GatewayInfo info = new GatewayInfo();
                        info.setGwID(((EditText) contentView.findViewById(R.id.signin_gw_id)).getText().toString());
                        info.setGwPwd(((EditText) contentView.findViewById(R.id.signin_gw_pwd)).getText().toString());
                        // The remember choice is stored under the typed ID before sign-in, because
                        // onSignin reads it for that ID when the result arrives.
                        Preference.getPreferences().setRememberChecked(info.getGwID(),
                                ((CheckBox) contentView.findViewById(R.id.signin_remember)).isChecked());
                        // The typed credentials become current before the request, because
                        // signinDefualtAccount sends whatever mCurrentInfo holds.
                        switchAccount(info);
                        signinDefualtAccount();
                    }

                    @Override
                    public void onClickNegative(View contentView) {
                    }
                })
                .create()
                .show();
    }

    /**
     * 0 means success and the wrong-password code gets its own text; every other code reads as a
     * connection failure.
     */
    public String getResultMessage(Context context, int result) {
        switch (result) {
            case 0:
                return context.getString(R.string.login_login_success_hint);
            case NetSDK.RESULT_WRONG_PASSWORD:
                return context.getString(R.string.login_password_error);
            default:
                return context.getString(R.string.login_connect_fail_hint);
        }
    }
}
