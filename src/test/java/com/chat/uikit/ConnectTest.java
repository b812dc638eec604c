/*
 * Opens the launcher, switches to the second tab and taps two of its cards. The theater card must
 * start WKWebViewActivity with a url extra, and cardZhibo must only show a toast.
 */
package com.chat.uikit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.chat.Wait;
import com.chat.base.act.WKWebViewActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConnectTest {

    @Test
    public void theaterOpensTheWebScreenAndOtherCardsToast() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(1).select();
        Wait.until(() -> activity.findViewById(R.id.cardTheater) != null);

        activity.findViewById(R.id.cardTheater).performClick();
        // Robolectric records started activities rather than starting them, and this takes the
        // next recorded intent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WKWebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://drama.example/", intent.getStringExtra("url"));

        // The toast check comes right after the tap, so it reads the toast this card showed.
        activity.findViewById(R.id.cardZhibo).performClick();
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());
    }
}
