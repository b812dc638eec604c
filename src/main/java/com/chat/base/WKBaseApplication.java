package com.chat.base;

import android.app.Application;
import android.content.SharedPreferences;

import com.chat.base.config.WKApiConfig;
import com.chat.base.db.WKDBHelper;

/**
 * The app: opens its database, points the HTTP base URL at its setting and starts each module.
 */
public class WKBaseApplication extends Application {
    /**
     * Settings file and key of the server address; the value ends with "/".
     */
    public static final String SETTINGS = "wk_settings";
    public static final String KEY_API_BASE_URL = "api_base_url";

    private static WKBaseApplication instance;
    private WKDBHelper dbHelper;

    public static WKBaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        getDbHelper();
        SharedPreferences settings = getSharedPreferences(SETTINGS, MODE_PRIVATE);
        WKApiConfig.baseUrl = settings.getString(KEY_API_BASE_URL, getString(R.string.api_base_url));
    }

    public synchronized WKDBHelper getDbHelper() {
        if (dbHelper == null) {
            dbHelper = new WKDBHelper(this);
        }
        return dbHelper;
    }
}
