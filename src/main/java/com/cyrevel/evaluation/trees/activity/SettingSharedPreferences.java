/*
 * Holds a single shared wrapper around the private "setting" preferences file. It stores the app
 * version plus any boolean or int keys, such as LATEST_PUSH_ID and HAS_SHOW_PROTECT. The instance
 * is built when the class loads, and the preferences file is opened lazily on first use.
 */
package com.cyrevel.evaluation.trees.activity;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyrevel.evaluation.trees.application.MyApp;

public class SettingSharedPreferences {
    public static final String LATEST_PUSH_ID = "latestPushId";
    private static final String preferencesName = "setting";
    public static final String HAS_SHOW_PROTECT = "hasShowProtect";
    private SharedPreferences settingShared;
    /**
     * This is read when the static instance is constructed, so MyApp.myApp must already exist when
     * this class is first touched; otherwise class initialisation fails.
     */
    private Context context = MyApp.myApp.getApplicationContext();
    public static SettingSharedPreferences SETTING_SHARED_PREFERENCES = new SettingSharedPreferences();

    private final String VERSION = "version";

    private SettingSharedPreferences() {
    }

    public static SettingSharedPreferences getInstance() {
        return SETTING_SHARED_PREFERENCES;
    }

    public SharedPreferences getSettingShare() {
        // The file is opened on the first access only; each later getter and setter reuses the
        // same SharedPreferences object.
        if (settingShared == null) {
            settingShared = context.getSharedPreferences(preferencesName,
                    Context.MODE_PRIVATE);
        }
        return settingShared;
    }

    public String getVersion() {
        // Returns "1.0" until setVersion has stored a value.
        return getSettingShare().getString(VERSION, "1.0");
    }

    public SettingSharedPreferences setVersion(String version) {
        getSettingShare().edit().putString(VERSION, version).apply();
        // Returns the singleton so that calls can be chained.
        return SETTING_SHARED_PREFERENCES;
    }

    public void saveBoolean(String key, boolean value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after this already sees the new value.
        getSettingShare().edit().putBoolean(key, value).apply();
    }

    public void saveInteger(String key, int value) {
        getSettingShare().edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return getSettingShare().getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return getSettingShare().getInt(key, defaultValue);
    }

}
