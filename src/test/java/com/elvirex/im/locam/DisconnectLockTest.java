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
import com.chat.base.endpoint.EndpointManager;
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
    public void countsTheTimeSinceTheConnectionWasLostAndClosesWhenItIsBack() {
        Intent intent = new Intent().putExtra("startTimeMillis", System.currentTimeMillis() - 65_000);
        DisconnectLockActivity lock = Robolectric.buildActivity(DisconnectLockActivity.class, intent).setup().get();
        Wait.until(() -> lock.wkVBinding.tvDisconnectTimer.getText().length() > 0);
        // Lost 65 s before the screen opened, which took some seconds at most.
        assertTrue(lock.wkVBinding.tvDisconnectTimer.getText().toString().matches("已断开 01:[01]\\d"));

        assertTrue(lock.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(lock.isFinishing());
        EndpointManager.getInstance().invoke("net_connected", null);
        assertTrue(lock.isFinishing());
    }

    @Test
    public void aLostNetworkLocksTheScreenOnlyWhenTheUserAskedForItAndItsReturnUnlocks() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        ConnectivityManager.NetworkCallback callback = shadowOf(connectivity).getNetworkCallbacks().iterator().next();
        Network network = ShadowNetwork.newInstance(1);
        callback.onLost(network);
        assertNull(shadowOf(app).getNextStartedActivity());

        UserInfoEntity user = WKConfig.getInstance().getUserInfo();
        user.setting.offline_protection = 1;
        WKConfig.getInstance().saveUserInfo(user);
        callback.onLost(network);
        Intent intent = shadowOf(app).getNextStartedActivity();
        DisconnectLockActivity lock = Robolectric.buildActivity(DisconnectLockActivity.class, intent).setup().get();
        Wait.until(() -> lock.wkVBinding.tvDisconnectTimer.getText().length() > 0);
        assertTrue(lock.wkVBinding.tvDisconnectTimer.getText().toString().matches("已断开 00:0\\d"));
        callback.onAvailable(network);
        assertTrue(lock.isFinishing());
    }
}
