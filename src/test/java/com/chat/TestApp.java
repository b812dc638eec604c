package com.chat;

import com.chat.base.WKBaseApplication;
import com.chat.server.ApiServer;

/**
 * The app under Robolectric: before the app starts, its server setting points at the server
 * stand-in on this machine.
 */
public class TestApp extends WKBaseApplication {
    @Override
    public void onCreate() {
        getSharedPreferences(SETTINGS, MODE_PRIVATE).edit()
                .putString(KEY_API_BASE_URL, ApiServer.shared().baseUrl()).commit();
        super.onCreate();
    }
}
