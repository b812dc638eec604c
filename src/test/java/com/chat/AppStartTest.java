/*
 * Starts the app under Robolectric and checks, in one pass, that the application object, the API
 * base URL and the database are ready. It then opens the launcher and checks that it has two tabs,
 * fills its feed with a first page of 20 posts, and shows the theater card once the second tab is
 * chosen.
 */
package com.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.base.WKBaseApplication;
import com.chat.base.config.WKApiConfig;
import com.chat.server.ApiServer;
import com.chat.uikit.MainActivity;
import com.chat.uikit.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationStartsAndLauncherShowsBothTabsWithTheFeed() {
        // The app's static instance must be the very object Robolectric created, or code reaching
        // the app through it would see another one.
        assertSame(RuntimeEnvironment.getApplication(), WKBaseApplication.getInstance());
        // Requests made below only reach the ApiServer when the configured base URL is its
        // address.
        assertEquals(ApiServer.shared().baseUrl(), WKApiConfig.baseUrl);
        assertNotNull(WKBaseApplication.getInstance().getDbHelper().getWritableDatabase());

        // setup() drives the activity through create, start and resume, so its views exist before
        // they are looked up.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("动态", tabs.getTabAt(0).getText().toString());
        assertEquals("连接", tabs.getTabAt(1).getText().toString());
        RecyclerView feed = activity.findViewById(R.id.feedRv);
        // Wait.until keeps running the main looper, which delivers the server's answer, and fails
        // after ten seconds if the count never reaches 20.
        Wait.until(() -> feed.getAdapter().getItemCount() == 20);

        tabs.getTabAt(1).select();
        // The card is looked up again on each try, since findViewById returns null until the
        // second tab's content has been added.
        Wait.until(() -> activity.findViewById(R.id.cardTheater) != null);
    }
}
