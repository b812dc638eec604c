/*
 * One Robolectric test of VercodeActivity with the shared UserApi. It loads the invite code and
 * copies it, then disables it so the code is masked and copying is refused, then enables it again.
 */
package com.chat.uikit.user;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;

import com.chat.Wait;
import com.chat.server.ApiServer;
import com.chat.server.UserApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VercodeTest {
    private final UserApi user = ApiServer.shared().user;

    @Test
    public void showsTheCodeAndADisabledCodeIsMaskedAndNotCopied() {
        // Status 1 is the enabled state here: the code is shown and the toggle offers "禁用". A tap
        // moves the server to status 2 and the label to "启用".
        user.inviteStatus = 1;
        VercodeActivity activity = Robolectric.buildActivity(VercodeActivity.class).setup().get();
        // The code loads asynchronously; vercodeEntity is set once it arrives.
        Wait.until(() -> activity.vercodeEntity != null);
        assertEquals(user.inviteCode, activity.wkVBinding.vercodeTv.getText().toString());
        assertEquals("禁用", activity.wkVBinding.jzTV.getText().toString());
        assertEquals(UserApi.NAME, activity.wkVBinding.nameTv.getText().toString());

        activity.wkVBinding.copyTV.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(user.inviteCode, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("邀请码已复制", ShadowToast.getTextOfLatestToast());

        activity.wkVBinding.jzTV.performClick();
        Wait.until(() -> "******".contentEquals(activity.wkVBinding.vercodeTv.getText()));
        assertEquals(2, user.inviteStatus);
        assertEquals("启用", activity.wkVBinding.jzTV.getText().toString());
        activity.wkVBinding.copyTV.performClick();
        assertEquals("邀请码已禁用", ShadowToast.getTextOfLatestToast());

        activity.wkVBinding.jzTV.performClick();
        // A second tap re-enables the code, and the real code replaces the mask.
        Wait.until(() -> user.inviteCode.contentEquals(activity.wkVBinding.vercodeTv.getText()));
    }
}
