/*
 * Keeps the app's single SIP session state and hands each SIP operation (start, register, refresh,
 * bind, reconnect, unregister, stop) to a one-thread executor, so these run one at a time in call
 * order. Most of the state sits in static fields that the runnables read and write directly. init
 * must run before anything that reads appContext. Methods such as getAccount return the current
 * profile at once, and the queued work fills sipProfile later.
 */
package com.talletro.icam;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;

import com.talletro.icam.model.UserInfo;
import com.talletro.icam.utils.CommonUtils;
import com.talletro.routelibrary.config.RouteLibraryConfig;
import com.talletro.siplibrary.manage.SipProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SipAccountManager {
	
	private int status;

	private List pendingList = new ArrayList<>() ;
	
	public static boolean initialized = false;
	public static boolean registered = false;
	public static boolean unregistering = false;
	public static boolean registering = false;
	public static long startTime = System.currentTimeMillis();
	public static int errorCount = 0;

	UserInfo userInfo = new UserInfo();
	String userSipAccount, sipPassword;
	
	private ArrayList deviceList=new ArrayList();
	
	private List tasks = new ArrayList();
	

	static SipProfile sipProfile;
	static Context appContext;
	
	static Handler handler = new AppMessageHandler();
	
	public static SipAccountManager getInstance() {
		if (instance == null) {
			instance = new SipAccountManager();
		}
		return instance;
	}

	private void initLibrary(String sipServer, String ipcServer, String debug) {

		RouteLibraryConfig.init(sipServer, ipcServer, debug);

	}

	public void setStatus(int status){
		this.status = status;
	}

	public void init(Context context, String sipServer, String cnsServer,
			String debug) {
		appContext = context;
		initLibrary(sipServer, cnsServer, debug);
	}

	/**
	 * A null argument leaves the current user, account and password unchanged. Otherwise the SIP
	 * account comes from getSuid, and the password is read from the saved "password" preference
	 * and decrypted, so appContext must already be set.
	 */
	public void setUserInfo(UserInfo _userInfo) {
		
		if (_userInfo != null) {
			this.userInfo = _userInfo;
			this.userSipAccount = userInfo.getSuid();

			SharedPreferences sp = appContext.getSharedPreferences("spConfig",
					Context.MODE_PRIVATE);
			String password = sp.getString("password", "");
			CommonUtils.log("Passoword is:******");
			sipPassword = CommonUtils.decrypt(password, "PASSWORD_ENCRYPTION_KEY");
		}
	}
	
	
	public void setSipPassword(String password){
		sipPassword = password;
	}
	
	public void bindAccount(String name,SipProfile profile){
		executor.execute(new BindAccountRunnable(this, name, profile));
	}
	
	public void setDeviceList(ArrayList deviceList) {
		this.deviceList = deviceList;
	}

	public Context getContext() {
		return appContext;
	}

	/**
	 * Falls back to the saved user info JSON only when no user is held or it has no uuid. An empty
	 * saved string leaves the current value, possibly null, as the result.
	 */
	public UserInfo getUserInfo() {
		
		if (userInfo==null ||userInfo.getUuid()==null ) {
			SharedPreferences sp = appContext.getSharedPreferences("spConfig",
					Context.MODE_PRIVATE);
			String userJson = sp.getString("ACCOUNT_USERINFO", "");
			if (!TextUtils.isEmpty(userJson)) {				

				UserInfo user = (UserInfo) CommonUtils.parseJson(UserInfo.class,
						userJson);
				setUserInfo(user);
			}

		}
		
		return userInfo;
	}
	

	public ArrayList getDeviceList() {
		return deviceList;
	}

	public int getStatus() {
		return status;
	}

	
	private static SipAccountManager instance;

	/**
	 * Has one worker thread, so queued runnables never overlap and run in submission order, which
	 * the static flags rely on.
	 */
	ExecutorService executor = Executors.newSingleThreadExecutor();

	public void startSipStack() {
		
		
		if (!initialized) {
			executor.execute(new StartSipRunnable(this));
		}
	}
	 
	public void stopSipStack() {
		
		executor.execute(new StopSipRunnable(this));
		
		
	}
	public void reconnect() {
		
		executor.execute(new ReconnectRunnable(this));
		
		
	}
	/**
	 * Returns immediately. When no profile exists, a registration is queued and null is returned,
	 * so callers must ask again later.
	 */
	public SipProfile getAccount() {

		if (sipProfile == null) {
			CommonUtils.log("account==null 开始注册账户");
			executor.execute(new RegisterAccountRunnable(this));
		}
		return sipProfile;
	}

	/**
	 * RefreshAccountRunnable sets registering while it runs, so calls made during a refresh queue
	 * nothing, but calls made before it starts can still queue several.
	 */
	public SipProfile refreshAccount() {
		if (!registering)
			executor.execute(new RefreshAccountRunnable(this));
		return sipProfile;
	}

	public  void unregisterAccount() {

		if (sipProfile == null || unregistering) {

			CommonUtils.log("无需注销,空账户:" + sipProfile);
			return;
		}

		executor.execute(new UnregisterAccountRunnable(this));

	}
}
