package com.chat;

import com.chat.base.WKBaseApplication;
import com.chat.base.config.WKConfig;
import com.chat.base.entity.UserInfoEntity;
import com.chat.server.ApiServer;
import com.chat.server.UserApi;
import com.xinbida.wukongim.WKIM;

import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The app under Robolectric: before the app starts, its server setting points at the server
 * stand-in on this machine; after it, the server's user logs in.
 */
public class TestApp extends WKBaseApplication {
    @Override
    public void onCreate() {
        // commit writes at once, so the URL is stored before super.onCreate() reads the settings.
        getSharedPreferences(SETTINGS, MODE_PRIVATE).edit()
                .putString(KEY_API_BASE_URL, ApiServer.shared().baseUrl()).commit();
        // The device plays any sound it is given for two seconds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        // The app starts only after the settings and the media provider are in place.
        super.onCreate();
        UserInfoEntity user = new UserInfoEntity();
        user.uid = UserApi.UID;
        user.name = UserApi.NAME;
        user.zone = UserApi.ZONE;
        user.phone = UserApi.PHONE;
        // The user is saved first, then the IM client is started with the same uid.
        WKConfig.getInstance().saveUserInfo(user);
        WKIM.getInstance().init(user.uid);
    }
}
