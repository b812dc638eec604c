/*
 * One Robolectric test of the network-loss lock, driving by hand the network callback the app
 * registered. On a loss, the lock screen opens only when offline_protection is on. The lock
 * ignores Back and closes when the network returns.
 */
package com.elvirex.im.locam;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.view.KeyEvent;

import com.chat.Wait;
import com.chat.base.config.WKConfig;
import com.chat.base.entity.UserInfoEntity;
import com.elvirex.im.locam.net.DisconnectLockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;

@RunWith(RobolectricTestRunner.class)
public class DisconnectLockTest {

    @Test
    public void aLostNetworkLocksTheScreenOnlyWhenTheUserAskedForItAndItsReturnUnlocks() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Takes the first callback registered with the ConnectivityManager shadow, which is the
        // one the app registered during start-up.
        ConnectivityManager.NetworkCallback callback = shadowOf(connectivity).getNetworkCallbacks().iterator().next();
        Network network = ShadowNetwork.newInstance(1);
        callback.onLost(network);
        // With offline_protection not yet on, a loss starts no activity.
        assertNull(shadowOf(app).getNextStartedActivity());

        UserInfoEntity user = WKConfig.getInstance().getUserInfo();
        user.setting.offline_protection = 1;
        // The setting is read from the user saved in WKConfig, so it must be saved before the next
        // loss.
        WKConfig.getInstance().saveUserInfo(user);
        callback.onLost(network);
        Intent intent = shadowOf(app).getNextStartedActivity();
        DisconnectLockActivity lock = Robolectric.buildActivity(DisconnectLockActivity.class, intent).setup().get();
        Wait.until(() -> lock.wkVBinding.tvDisconnectTimer.getText().length() > 0);
        // Counting from the moment of the loss; only the network's return closes it.
        assertTrue(lock.wkVBinding.tvDisconnectTimer.getText().toString().matches("已断开 00:0\\d"));
        // Back is consumed, since onKeyDown returns true, and does not close the lock.
        assertTrue(lock.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(lock.isFinishing());
        callback.onAvailable(network);
        assertTrue(lock.isFinishing());
    }
}
