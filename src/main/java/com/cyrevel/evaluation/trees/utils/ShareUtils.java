/*
 * Keeps login state, credentials, the user record, a device id and per-user tokens in the
 * "setting" preferences file. The user record is also cached in a static field: saveUserBean
 * writes both the cache and the file, getUserBean fills the cache from the file on first use, and
 * clearUserBean empties both. Every write uses apply, so it reaches disk asynchronously while
 * later reads in the same process already see the new value.
 */
package com.cyrevel.evaluation.trees.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lornevik.utils.GsonUtils;
import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.evaluation.trees.bean.UserBean;

import java.util.UUID;

public class ShareUtils {
    private static final String TOKEN = "token";
    private static final String SHARE_NAME = "setting";
    private static final String SHARE_IS_LOGIN = "is_login";
    private static final String USER_NAME = "user_name";
    private static final String PASS_WORD = "pass_word";
    private static final String SHARE_USER_BEAN = "user_bean";
    private static final String SAVE_PASSWORD = "save_password";
    private static final String DEVICE_ID = "device_id";


    /**
     * An in-memory copy of the stored user; once set, it is served without reading preferences
     * again, so the stored JSON must change only through saveUserBean or clearUserBean.
     */
    private static UserBean sUserBean;

    public static SharedPreferences getShare() {
        return MyApp.Companion.getInstance().getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存登录状态
     */
    public static void saveLoginState(boolean mIsLogin) {
        SharedPreferences share = getShare();
        share.edit().putBoolean(SHARE_IS_LOGIN, mIsLogin).apply();
    }

    /**
     * 获取登录状态
     */
    public static boolean isLogin() {
        SharedPreferences share = getShare();
        boolean login = share.getBoolean(SHARE_IS_LOGIN, false);
        return login;
    }

    /**
     * 存储用户名
     */
    public static void saveUserName(String username) {
        SharedPreferences share = getShare();
        share.edit().putString(USER_NAME, username).apply();
    }

    /**
     * 存储密码
     */
    public static void savePassword(String password) {
        SharedPreferences share = getShare();
        share.edit().putString(PASS_WORD, password).apply();
    }

    /**
     * 获取PASS_WORD
     */
    public static String getPassWord() {
        return getShare().getString(PASS_WORD, "");
    }

    /**
     * 获取用户名
     */
    public static String getUserName() {
        return getShare().getString(USER_NAME, "");
    }

    /**
     * 将bean转为json进行存储
     */
    public static void saveUserBean(UserBean userBean) {
        SharedPreferences.Editor edit = getShare().edit();
        // The cache is updated before the JSON is written, so getUserBean returns the new bean
        // immediately.
        sUserBean = userBean;
        String data = GsonUtils.objectToJson(userBean);
        edit.putString(SHARE_USER_BEAN, data).apply();
    }

    /**
     * 获取json转为实体bean
     */
    public static UserBean getUserBean() {
        // This lazy load runs only while the cache is empty, for example on first access or after
        // clearUserBean.
        if (sUserBean == null) {
            SharedPreferences share = getShare();
            String json = share.getString(SHARE_USER_BEAN, null);
            if (TextUtils.isEmpty(json)) {
                // When nothing is stored, a fresh empty UserBean is cached and returned, so a
                // missing record still gives a non-null object.
                sUserBean = new UserBean();
            } else {
                Gson gson = new Gson();
                sUserBean = gson.fromJson(json, UserBean.class);
            }
        }
        return sUserBean;
    }

    //设置保存密码状态
    public static void saveSavePWState(boolean mIsSave) {
        SharedPreferences share = getShare();
        share.edit().putBoolean(SAVE_PASSWORD, mIsSave).apply();
    }

    //获取保存密码状态
    public static boolean getSavePWState() {
        SharedPreferences share = getShare();
        return share.getBoolean(SAVE_PASSWORD, false);
    }

    //获取设备ID
    public static String getDeviceId() {
        SharedPreferences share = getShare();
        String string = share.getString(DEVICE_ID, "");

        if (TextUtils.isEmpty(string)) {
            // Generated once and then persisted, so the same id is returned until the preferences
            // are cleared.
            string = UUID.randomUUID().toString();
            share.edit().putString(DEVICE_ID, string).apply();
        }
        return string;
    }

    //存储token
    public static void saveToken(String userCode, String token) {
        SharedPreferences share = getShare();
        // The key is "token" joined directly to userCode, for example "tokenu1" for userCode "u1",
        // so each user keeps a separate token.
        share.edit().putString(TOKEN + userCode, token).apply();
    }

    //获取token
    public static String getToken(String userCode) {
        SharedPreferences share = getShare();
        return share.getString(TOKEN + userCode, "");
    }

    public static void clearUserBean() {
        SharedPreferences share = getShare();
        // Putting null removes the stored JSON, and resetting the cache makes the next getUserBean
        // return a new empty bean.
        share.edit().putString(SHARE_USER_BEAN, null).apply();
        sUserBean = null;
    }

}
