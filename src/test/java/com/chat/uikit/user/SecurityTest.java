/*
 * Robolectric tests of MySecuritySettingActivity against the shared UserApi. Each privacy switch
 * is saved both on the server, in user.setting, and in the user info kept by WKConfig. A failed
 * save turns the switch back, and each row opens its own screen showing its title.
 */
package com.chat.uikit.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chat.Screens;
import com.chat.Wait;
import com.chat.base.config.WKApiConfig;
import com.chat.base.config.WKConfig;
import com.chat.base.entity.UserInfoEntity;
import com.chat.server.ApiServer;
import com.chat.server.UserApi;
import com.chat.uikit.user.security.AccountCancellationActivity;
import com.chat.uikit.user.security.ChatPwdSetActivity;
import com.chat.uikit.user.security.LoggedDevicesManagerActivity;
import com.chat.uikit.user.security.MyBlackListUsersActivity;
import com.chat.uikit.user.security.MySecuritySettingActivity;
import com.chat.uikit.user.security.ScreenLockPwdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.stream.Stream;

@RunWith(RobolectricTestRunner.class)
public class SecurityTest {
    private final UserApi user = ApiServer.shared().user;

    @Test
    public void eachSwitchIsSavedOnTheServerAndInTheUser() {
        MySecuritySettingActivity activity = Robolectric.buildActivity(MySecuritySettingActivity.class).setup().get();
        // The phone switch starts off; the four taps below are expected to turn all four switches
        // on.
        assertFalse(activity.wkVBinding.phoneSwitch.isChecked());
        Screens.tap(activity.wkVBinding.phoneSwitch);
        Screens.tap(activity.wkVBinding.idSwitch);
        Screens.tap(activity.wkVBinding.stealthSwitch);
        Screens.tap(activity.wkVBinding.disconnectedSwitch);
        // Waits until all four server keys read 1, in whatever order the requests finish.
        Wait.until(() -> Stream.of("search_by_phone", "search_by_short", "stealth", "offline_protection")
                .allMatch(key -> user.setting.getIntValue(key) == 1));
        // The local copy in WKConfig is updated apart from the server, so it gets its own wait.
        Wait.until(() -> WKConfig.getInstance().getUserInfo().setting.offline_protection == 1);
        assertEquals(1, WKConfig.getInstance().getUserInfo().setting.search_by_phone);

        Screens.tap(activity.wkVBinding.stealthSwitch);
        Wait.until(() -> user.setting.getIntValue("stealth") == 0);
        Wait.until(() -> WKConfig.getInstance().getUserInfo().setting.stealth == 0);
    }

    @Test
    public void aRefusedSwitchGoesBackAndASavedSwitchKeepsTheNewerUser() {
        MySecuritySettingActivity activity = Robolectric.buildActivity(MySecuritySettingActivity.class).setup().get();
        // A lock-screen password is set while the screen is open.
        UserInfoEntity changed = WKConfig.getInstance().getUserInfo();
        // Changed after the screen loaded its user; the check at the end shows that later saves
        // keep this value.
        changed.lock_screen_pwd = "2580";
        WKConfig.getInstance().saveUserInfo(changed);
        String server = WKApiConfig.baseUrl;
        // Nothing listens on loopback port 1, so the phone switch's request fails. The real base
        // URL is restored in finally.
        WKApiConfig.baseUrl = "http://127.0.0.1:1/";
        try {
            Screens.tap(activity.wkVBinding.phoneSwitch);
            // The failed save turns the switch back off.
            Wait.until(() -> !activity.wkVBinding.phoneSwitch.isChecked());
        } finally {
            WKApiConfig.baseUrl = server;
        }
        Screens.tap(activity.wkVBinding.idSwitch);
        Wait.until(() -> WKConfig.getInstance().getUserInfo().setting.search_by_short == 1);
        // With the server back, saving idSwitch stores search_by_short. search_by_phone stays 0
        // from the refused attempt, and the lock-screen password set above survives.
        assertEquals(0, WKConfig.getInstance().getUserInfo().setting.search_by_phone);
        assertEquals("2580", WKConfig.getInstance().getUserInfo().lock_screen_pwd);
    }

    @Test
    public void eachRowOpensItsScreen() {
        MySecuritySettingActivity activity = Robolectric.buildActivity(MySecuritySettingActivity.class).setup().get();
        // rows, screens and titles are parallel arrays: index i pairs a row with the activity it
        // must start and the text that screen shows.
        View[] rows = {activity.wkVBinding.chatPwdLayout, activity.wkVBinding.lockScreenPasswordLayout,
                activity.wkVBinding.deviceLayout, activity.wkVBinding.blackListLayout, activity.wkVBinding.destroyAccountLayout};
        Class<?>[] screens = {ChatPwdSetActivity.class, ScreenLockPwdActivity.class, LoggedDevicesManagerActivity.class,
                MyBlackListUsersActivity.class, AccountCancellationActivity.class};
        String[] titles = {"聊天密码", "锁屏密码", "登录设备", "黑名单", "注销账号"};
        for (int i = 0; i < rows.length; i++) {
            rows[i].performClick();
            Intent intent = Screens.nextStarted(activity);
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.buildActivity((Class<Activity>) screens[i], intent).setup().get();
            // The title doubles as the failure message, naming which row failed.
            assertTrue(titles[i], Screens.withText(screen.getWindow().getDecorView(), titles[i]) != null);
        }
    }
}
