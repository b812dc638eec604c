/*
 * Tests the launcher's feed against the ApiServer: paging as the list scrolls, a failed page
 * request, the image viewer, and a post's long text and link. Each test starts from an empty
 * request log and a feed holding the first page of 20. Afterwards the static base URL is reset to
 * the server's address, because one test points it at an unreachable address.
 */
package com.chat.uikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chat.Wait;
import com.chat.base.act.WKWebViewActivity;
import com.chat.base.config.WKApiConfig;
import com.chat.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FeedTest {
    private MainActivity activity;
    private RecyclerView feed;

    @Before
    public void openFeed() {
        // Cleared before launch, so the counts of feedRequests cover only this test's requests.
        ApiServer.shared().requests.clear();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        feed = activity.findViewById(R.id.feedRv);
        Wait.until(() -> feed.getAdapter().getItemCount() == 20);
    }

    @After
    public void restoreServer() {
        // WKApiConfig.baseUrl is a static field, so without this reset a test could leave the next
        // one sending requests to the dead port.
        WKApiConfig.baseUrl = ApiServer.shared().baseUrl();
    }

    private void scrollDown() {
        // The small step up first makes the long step down a real movement, even when the list
        // already sits at its end.
        feed.scrollBy(0, -200);
        feed.scrollBy(0, 100_000);
    }

    private long feedRequests(int page) {
        return ApiServer.shared().requests.stream()
                .filter(r -> r.startsWith("GET feed/list?page_index=" + page + "&")).count();
    }

    @Test
    public void scrollingAppendsPagesAndStopsAfterAShortPage() {
        scrollDown();
        Wait.until(() -> feed.getAdapter().getItemCount() == 40);
        scrollDown();
        // 45 = 20 + 20 + 5, so the third page is short.
        Wait.until(() -> feed.getAdapter().getItemCount() == 45);
        scrollDown();
        // A condition that is always true just drains the main looper once.
        Wait.until(() -> true);
        // Scrolling after the short page must not request page 4, and page 3 must have been
        // requested only once.
        assertEquals(0, feedRequests(4));
        assertEquals(1, feedRequests(3));
    }

    @Test
    public void aFailedRequestKeepsThePage() throws InterruptedException {
        // Nothing listens on port 1 of the loopback address, so the request fails.
        WKApiConfig.baseUrl = "http://127.0.0.1:1/";
        scrollDown();
        // The sleep gives the failing request time on its own thread before the looper is drained.
        Thread.sleep(300);
        Wait.until(() -> true);
        assertEquals(20, feed.getAdapter().getItemCount());

        WKApiConfig.baseUrl = ApiServer.shared().baseUrl();
        scrollDown();
        Wait.until(() -> feed.getAdapter().getItemCount() == 40);
        // The failed attempt never reached the ApiServer, so page 2 appears only once in its log.
        assertEquals(1, feedRequests(2));
    }

    @Test
    public void tappingAnImageOpensTheViewerAtThatImage() {
        // Post 44 (index 1) has two images.
        Wait.until(() -> feed.findViewHolderForAdapterPosition(1) != null);
        // Each post row holds its own RecyclerView of images.
        RecyclerView images = feed.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imagesRv);
        Wait.until(() -> images.getChildCount() == 2);
        images.getChildAt(1).performClick();
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        // The viewer dialog's content view has the ViewPager as its first child.
        ViewPager pager = (ViewPager) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(2, pager.getAdapter().getCount());
        // The pager opens at index 1, the second image that was tapped.
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void aPostExpandsItsLongTextAndOpensItsLink() {
        // Post 35 (index 10) has eleven lines of text and a link.
        feed.scrollToPosition(10);
        // scrollToPosition binds the row only on a later layout pass, so the test waits for its
        // holder.
        Wait.until(() -> feed.findViewHolderForAdapterPosition(10) != null);
        View row = feed.findViewHolderForAdapterPosition(10).itemView;
        TextView expand = row.findViewById(R.id.expandTv);
        Wait.until(() -> expand.getVisibility() == View.VISIBLE);
        assertEquals("全文", expand.getText().toString());
        expand.performClick();
        // The row is looked up again after the click, rather than reusing expand, since the row
        // may be rebound.
        Wait.until(() -> "收起".contentEquals(((TextView) feed.findViewHolderForAdapterPosition(10).itemView.findViewById(R.id.expandTv)).getText()));
        // A maximum of Integer.MAX_VALUE lines means the text is no longer cut short.
        assertEquals(Integer.MAX_VALUE, ((TextView) feed.findViewHolderForAdapterPosition(10).itemView.findViewById(R.id.contentTv)).getMaxLines());

        feed.findViewHolderForAdapterPosition(10).itemView.findViewById(R.id.linkLayout).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WKWebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://example.com/post/35", intent.getStringExtra("url"));
        // This post has no images, so its image list must not show.
        assertFalse(feed.findViewHolderForAdapterPosition(10).itemView.findViewById(R.id.imagesRv).isShown());
    }
}
