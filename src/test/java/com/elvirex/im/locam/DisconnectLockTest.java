package com.elvirex.im.locam;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;

import com.chat.Wait;
import com.chat.base.endpoint.EndpointManager;
import com.elvirex.im.locam.net.DisconnectLockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
}
