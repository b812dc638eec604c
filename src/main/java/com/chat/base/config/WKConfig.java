/*
 * Keeps the logged-in user as a JSON string in the "wk_config" preferences. Every read parses the
 * string again, so callers get a new object each time, and changes last only once passed to
 * saveUserInfo.
 */
package com.chat.base.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.chat.base.WKBaseApplication;
import com.chat.base.entity.UserInfoEntity;

/**
 * The logged-in user, kept in the app's preferences.
 */
public class WKConfig {
    private static final WKConfig INSTANCE = new WKConfig();
    private static final String KEY_USER_INFO = "user_info";

    private WKConfig() {
    }

    public static WKConfig getInstance() {
        return INSTANCE;
    }

    private SharedPreferences preferences() {
        // Reaches the preferences through WKBaseApplication.getInstance, so it works only after
        // the application's onCreate has set that instance.
        return WKBaseApplication.getInstance().getSharedPreferences("wk_config", Context.MODE_PRIVATE);
    }

    /**
     * The saved user; an empty one, with default settings, when nobody is logged in.
     */
    public UserInfoEntity getUserInfo() {
        String json = preferences().getString(KEY_USER_INFO, null);
        UserInfoEntity userInfo = json == null ? null : JSON.parseObject(json, UserInfoEntity.class);
        // A missing entry, or one that parses to null, gives a new empty UserInfoEntity instead of
        // null.
        return userInfo == null ? new UserInfoEntity() : userInfo;
    }

    public void saveUserInfo(UserInfoEntity userInfo) {
        // apply writes to disk in the background, but the preferences update in memory at once, so
        // a following getUserInfo sees the new user.
        preferences().edit().putString(KEY_USER_INFO, JSON.toJSONString(userInfo)).apply();
    }

    public String getUid() {
        return getUserInfo().uid;
    }
}
