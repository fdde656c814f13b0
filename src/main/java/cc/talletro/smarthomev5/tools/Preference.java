package cc.talletro.smarthomev5.tools;

import android.content.Context;
import android.content.SharedPreferences;

import cc.talletro.smarthomev5.activity.MainApplication;

public class Preference {
    private final SharedPreferences preferences;

    private Preference(Context context) {
        preferences = context.getSharedPreferences("smarthomev5", Context.MODE_PRIVATE);
    }

    public static Preference getPreferences() {
        return new Preference(MainApplication.getApplication());
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).commit();
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    public boolean isRememberChecked(String gwID) {
        return getBoolean(gwID + "P_KEY_REMEMBER_PASSWORD", false);
    }

    public void setRememberChecked(String gwID, boolean checked) {
        putBoolean(gwID + "P_KEY_REMEMBER_PASSWORD", checked);
    }
}
