/*
 * Drives voice and video calls through the chat UI against ApiServer's rtc side. It covers
 * starting a call from the more panel, refusing and cancelling incoming invites, the banner left
 * by a minimised invite, and decoding a call record. Robolectric only records started activities,
 * so each test takes the next started intent and builds the screen from it. Wait.until polls for
 * results that arrive later. The chat field is set by the minimise helper, so a test can still
 * read the chat's window after the incoming screen is gone.
 */
package cn.telrenix.im.livekit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;

import com.chat.Screens;
import com.chat.Wait;
import com.chat.server.ApiServer;
import com.chat.server.RtcApi;
import com.chat.server.UserApi;
import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.chat.msgmodel.GGVideoCallContent;
import com.xinbida.wukongim.WKIM;
import com.xinbida.wukongim.entity.WKChannelType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CallTest {
    private final RtcApi rtc = ApiServer.shared().rtc;
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<ChatActivity> chat;

    /**
     * The channelName extra is the name the calling screen is later expected to show as the
     * target.
     */
    private ChatActivity openChat(String channelId) {
        Intent intent = new Intent().putExtra("channelId", channelId).putExtra("channelType", WKChannelType.PERSONAL).putExtra("channelName", "小红");
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    private LiveVideoCallingActivity startCall(String channelId, String call) {
        ChatActivity chat = openChat(channelId);
        // Controls are tapped by their visible label: first the more key in the input panel, then
        // the given call entry in the more panel.
        Screens.tap(chat.wkVBinding.chatInputPanel, "更多");
        Screens.tap(chat.wkVBinding.morePanel, call);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(LiveVideoCallingActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LiveVideoCallingActivity.class, intent).setup().get();
    }

    @Test
    public void anAudioCallOpensTheCallingScreenAndADeniedPermissionCreatesNoRoom() {
        LiveVideoCallingActivity calling = startCall("u20002", "语音通话");
        // The audio entry gives call type 2, which shows the audio cancel row and hides the camera
        // controls.
        assertEquals(2, calling.getCallType());
        assertEquals("u20002", calling.channelId);
        assertEquals("小红", calling.wkVBinding.tvTargetName.getText().toString());
        assertEquals(View.VISIBLE, calling.wkVBinding.llyAudioCancel.getVisibility());
        assertEquals(View.GONE, calling.wkVBinding.llyCameraStatus.getVisibility());

        ShadowActivity.PermissionsRequest request = shadowOf(calling).getLastRequestedPermission();
        // Results pair by position with the requested permissions. Denying the first must toast
        // about RECORD_AUDIO and leave LiveKitManagerV2 with no room.
        calling.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertEquals("Missing permission: android.permission.RECORD_AUDIO", ShadowToast.getTextOfLatestToast());
        assertNull(LiveKitManagerV2.Companion.getInstance().getRoom());
    }

    @Test
    public void aRoomRequestWithoutATokenEndsTheCall() {
        LiveVideoCallingActivity calling = startCall("u20002", "视频通话");
        // The channel id is swapped before the task runs directly, so the room request is made for
        // that id; the screen must then finish with the expected toast.
        calling.channelId = "nobody";
        new CreateRoomTask(calling).run();
        Wait.until(calling::isFinishing);
        assertEquals("无法呼叫该用户", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anInviteRingsAndOpensTheReceivingScreenWhichRefuses() throws Exception {
        openChat("u20002");
        // incomingCall returns the room name, which the started intent must carry as roomName.
        // Ringing puts the audio mode in ringtone before any screen is built.
        String room = rtc.incomingCall("u30003", 2);
        Wait.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(LiveVideoReceivingActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(room, intent.getStringExtra("roomName"));
        assertEquals(AudioManager.MODE_RINGTONE, ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).getMode());

        LiveVideoReceivingActivity receiving = Robolectric.buildActivity(LiveVideoReceivingActivity.class, intent).setup().get();
        assertEquals("小刚", receiving.wkVBinding.tvTargetName.getText().toString());
        assertEquals("邀请你语音通话", receiving.wkVBinding.tvTargetStatus.getText().toString());
        receiving.wkVBinding.ivBtnCancel.performClick();
        assertTrue(receiving.isFinishing());
        // The refusal reaches the server after the screen finishes, so the room's state is polled.
        Wait.until(() -> RtcApi.REFUSED.equals(rtc.rooms.get(room).getString("state")));
    }

    /**
     * An incoming voice call in the chat, minimised before it is answered; the chat is in front
     * again. Gives the call's room.
     */
    private String minimiseIncomingVoiceCall() throws Exception {
        // Stored in the field so the test can reach this chat after the helper returns.
        chat = Robolectric.buildActivity(ChatActivity.class, new Intent()
                .putExtra("channelId", "u20002").putExtra("channelType", WKChannelType.PERSONAL)).setup();
        String room = rtc.incomingCall("u30003", 2);
        Wait.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        // The lifecycle is stepped as a real switch would run: the chat pauses before the incoming
        // screen is set up. That screen pauses before the chat resumes and is destroyed after it.
        chat.pause();
        ActivityController<LiveVideoReceivingActivity> receiving = Robolectric.buildActivity(LiveVideoReceivingActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        // Tapping ivScope minimises the invite, which must finish the incoming screen.
        Screens.tap(receiving.get().wkVBinding.ivScope);
        assertTrue(receiving.get().isFinishing());
        receiving.pause();
        chat.resume();
        receiving.stop().destroy();
        // Idling the main looper runs the work posted during the switch, so the banner is in the
        // chat's window when the helper returns.
        shadowOf(Looper.getMainLooper()).idle();
        return room;
    }

    @Test
    public void aMinimisedIncomingVoiceCallWaitsInTheBannerToBeAcceptedOrRefused() throws Exception {
        minimiseIncomingVoiceCall();
        View screen = chat.get().getWindow().getDecorView();
        assertTrue(Screens.withText(screen, "小刚") != null);
        assertTrue(Screens.withText(screen, "邀请你语音通话:") != null);
        // Accepting from the banner restarts the incoming screen with hasAccept true and call type
        // 2, and removes the banner.
        Screens.tap(Screens.withId(screen, R.id.ivCallAccept));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(LiveVideoReceivingActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("hasAccept", false));
        assertEquals(2, intent.getIntExtra("callType", 0));
        assertNull(Screens.withId(screen, R.id.ivCallAccept));

        // A second invite rebuilds the chat, so the window view is fetched again before refusing
        // from the banner.
        String room = minimiseIncomingVoiceCall();
        screen = chat.get().getWindow().getDecorView();
        Screens.tap(Screens.withId(screen, R.id.ivCallRefuse));
        Wait.until(() -> RtcApi.REFUSED.equals(rtc.rooms.get(room).getString("state")));
        assertNull(Screens.withId(screen, R.id.ivCallRefuse));
    }

    @Test
    public void theCancelCommandClosesTheReceivingScreen() throws Exception {
        openChat("u20002");
        // Call type 1 here; a cancel from the caller's side must close the incoming screen.
        String room = rtc.incomingCall("u30003", 1);
        Wait.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        LiveVideoReceivingActivity receiving = Robolectric.buildActivity(LiveVideoReceivingActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        rtc.cancelIncoming(room);
        Wait.until(receiving::isFinishing);
    }

    @Test
    public void aCallRecordDecodesThroughTheRegistry() {
        String json = "{\"type\":9989,\"call_type\":1,\"content\":{"
                + "\"from\":{\"uid\":\"" + UserApi.UID + "\",\"msg\":\"通话时长\",\"second\":65000},"
                + "\"channel\":{\"uid\":\"u20002\",\"msg\":\"对方已取消\",\"second\":0}}}";
        // Type 9989 in the JSON selects GGVideoCallContent through WKIM's registered content
        // models.
        GGVideoCallContent content = (GGVideoCallContent) WKIM.getInstance().getMsgManager().getMsgContentModel(json);
        // second counts milliseconds: 65000 ms is 65 s, shown after from's msg as 01:05.
        assertEquals("通话时长 01:05", content.getDisplayContent());
    }
}
