/*
 * Robolectric tests for CollectionDetailActivity, run against the shared ApiServer. Each case adds
 * an item through the server's collection api and opens the detail screen with the returned
 * entity. It then checks what the screen draws, what its title-bar menu does, or which screen it
 * starts. Started screens are read from the intent with Screens.nextStarted and built by hand.
 */
package com.chat.uikit.user;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.Screens;
import com.chat.Wait;
import com.chat.base.act.WKPlayVideoActivity;
import com.chat.base.config.WKBinder;
import com.chat.base.config.WKConstants;
import com.chat.base.endpoint.EndpointManager;
import com.chat.server.ApiServer;
import com.chat.server.CollectionApi;
import com.chat.server.UserApi;
import com.chat.uikit.chat.msgmodel.GGVideoCallContent;
import com.chat.uikit.user.collection.CollectionDetailActivity;
import com.chat.uikit.user.collection.CollectionEntity;
import com.chat.uikit.user.collection.NoteEditActivity;
import com.chat.uikit.view.WKPlayVoiceUtils;
import com.xinbida.wukongim.WKIM;
import com.xinbida.wukongim.entity.WKChannelType;
import com.xinbida.wukongim.entity.WKMsg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import cn.telrenix.im.file.FileDetailActivity;

@RunWith(RobolectricTestRunner.class)
public class CollectionTest {
    private final CollectionApi collections = ApiServer.shared().collection;

    /**
     * Posts the type and the parsed payload through collections.add, maps the returned JSON onto
     * CollectionEntity with fastjson and passes it as the "entity" extra. setup() drives create,
     * start and resume, so views are bound before any assertion.
     */
    private CollectionDetailActivity open(int type, String payload) {
        CollectionEntity entity = JSON.toJavaObject(collections.add(type, JSON.parseObject(payload)), CollectionEntity.class);
        return Robolectric.buildActivity(CollectionDetailActivity.class, new Intent().putExtra("entity", entity)).setup().get();
    }

    /**
     * Opens the menu from the title bar's right icon, then taps the item with the given text.
     * getLatestDialog is taken as the menu just shown, so no other dialog may open between the
     * click and the tap.
     */
    private static void menu(CollectionDetailActivity detail, String item) {
        detail.findViewById(com.chat.base.R.id.rightIv).performClick();
        Screens.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), item);
    }

    @Test
    public void eachKindIsDrawnFromItsPayload() {
        CollectionDetailActivity text = open(1, "{\"content\":\"记得买牛奶\"}");
        assertEquals("记得买牛奶", text.wkVBinding.tvDetail.getText().toString());
        // The payload carries only content, so the name and the saved time shown here come from
        // the record the server returned in open().
        assertEquals("小红", text.wkVBinding.tvName.getText().toString());
        assertEquals("收藏于2026-12-01 09:30", text.wkVBinding.tvTime.getText().toString());
        assertNotNull(Screens.withText(text.getWindow().getDecorView(), "详情"));

        assertNotNull(Screens.withText(open(9, "{\"content\":\"笔记\"}").getWindow().getDecorView(), "笔记"));
        assertEquals(View.VISIBLE, open(2, "{\"url\":\"file/preview/feed/44_1.png\"}").wkVBinding.ivDetail.getVisibility());

        // A voice item reads its length from timeTrad: "12" shows as "12 S".
        CollectionDetailActivity voice = open(4, "{\"timeTrad\":\"12\",\"waveform\":\"AQIDBA==\",\"url\":\"" + CollectionApi.VOICE + "\"}");
        assertEquals(View.VISIBLE, voice.wkVBinding.llyVoiceDetail.getVisibility());
        assertEquals("12 S", voice.wkVBinding.voiceTimeTv.getText().toString());

        CollectionDetailActivity video = open(5, "{\"cover\":\"file/preview/feed/44_2.png\",\"url\":\"file/video.mp4\"}");
        video.wkVBinding.playIv.performClick();
        // The relative url "file/video.mp4" reaches the player as a full URI, hence the endsWith
        // check. The shadow state START shows playback was requested.
        WKPlayVideoActivity player = Robolectric.buildActivity(WKPlayVideoActivity.class, Screens.nextStarted(video)).setup().get();
        assertTrue(shadowOf(player.videoView).getVideoURIString().endsWith("/file/video.mp4"));
        assertEquals(ShadowVideoView.START, shadowOf(player.videoView).getCurrentVideoState());

        CollectionDetailActivity file = open(8, "{\"fileName\":\"report.pdf\",\"fileSize\":\"2048\",\"url\":\"" + CollectionApi.FILE + "\"}");
        assertEquals("report.pdf", file.wkVBinding.tvFileName.getText().toString());
        // fileSize is in bytes and shown in decimal kilobytes: 2048 / 1000 = 2.048, rounded to
        // 2.05 kB.
        assertEquals("2.05 kB", file.wkVBinding.tvFileSize.getText().toString());
        file.wkVBinding.llyFileCollectionDetail.performClick();
        Intent intent = Screens.nextStarted(file);
        assertEquals(FileDetailActivity.class.getName(), intent.getComponent().getClassName());
        FileDetailActivity fileDetail = Robolectric.buildActivity(FileDetailActivity.class, intent).setup().get();
        assertNotNull(Screens.withText(fileDetail.getWindow().getDecorView(), "report.pdf"));
    }

    @Test
    public void aTextBecomesANoteAndAnItemIsDeletedOnTheServer() {
        CollectionDetailActivity text = open(1, "{\"type\":1,\"content\":\"记得买牛奶\"}");
        // The last key of collections.types is taken as the item open() just added. It is read
        // before the menu action so the same record can be checked after conversion.
        String key = (String) collections.types.keySet().toArray()[collections.types.size() - 1];
        menu(text, "转为笔记");
        Wait.until(text::isFinishing);
        // Converting to a note finishes the detail screen, changes the stored type from 1 to 9 on
        // the server, and hands the text to NoteEditActivity.
        assertEquals(9, (int) collections.types.get(key));
        NoteEditActivity note = Robolectric.buildActivity(NoteEditActivity.class, Screens.nextStarted(text)).setup().get();
        assertEquals("记得买牛奶", note.wkVBinding.contentEt.getText().toString());

        List<Object> deleted = new ArrayList<>();
        // Counts each call the app makes to the "collection_delete_finish" endpoint. The handler
        // is removed right after the wait so later tests don't add to this list.
        EndpointManager.getInstance().setMethod("collection_delete_finish", deleted::add);
        CollectionDetailActivity image = open(2, "{\"url\":\"file/preview/feed/44_1.png\"}");
        String imageKey = (String) collections.types.keySet().toArray()[collections.types.size() - 1];
        menu(image, "删除");
        Wait.until(image::isFinishing);
        EndpointManager.getInstance().remove("collection_delete_finish");
        assertFalse(collections.types.containsKey(imageKey));
        assertEquals(1, deleted.size());
    }

    @Test
    public void anItemIsForwardedToAChosenChat() {
        // A message received from u30003 first, so that the forward chooser tapped below can list
        // that personal chat.
        WKIM.getInstance().getMsgManager().receivedMessage("u30003", "u30003", WKChannelType.PERSONAL, "{\"type\":9989,\"content\":{}}");
        // A type-1 item whose payload is a 9989 call-record message. Forwarding must resend it as
        // type 9989, sent from UserApi.UID.
        CollectionDetailActivity record = open(1, "{\"type\":9989,\"call_type\":2,\"content\":{\"from\":{\"uid\":\"u10001\",\"msg\":\"通话时长\",\"second\":3000}}}");
        menu(record, "转发");
        Screens.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "u30003");
        List<WKMsg> messages = WKIM.getInstance().getMsgManager().getChannelMessages("u30003", WKChannelType.PERSONAL);
        WKMsg forwarded = messages.get(messages.size() - 1);
        assertEquals(9989, forwarded.type);
        assertEquals(UserApi.UID, forwarded.fromUID);
        // Decoding the content back through the message manager shows that call_type and the
        // nested from fields survive the round trip.
        GGVideoCallContent sent = (GGVideoCallContent) WKIM.getInstance().getMsgManager().getMsgContentModel(forwarded.content);
        assertEquals("通话时长", sent.from.msg);
        assertEquals(3000, sent.from.second);
        assertEquals(2, sent.call_type);
    }

    @Test
    public void aVoiceIsDownloadedAndPlayed() throws Exception {
        CollectionDetailActivity voice = open(4, "{\"timeTrad\":\"1\",\"waveform\":\"AQID\",\"url\":\"" + CollectionApi.VOICE + "\"}");
        voice.wkVBinding.playBtn.performClick();
        Wait.until(WKPlayVoiceUtils.getInstance()::isPlaying);
        File file = new File(WKConstants.voiceDir + "1/u20002/voice.wav");
        // A plain PCM WAV header is 44 bytes, so a larger file holds audio data beyond the header.
        assertTrue(file.length() > 44);
        WKPlayVoiceUtils.getInstance().stopPlay();

        // With the app's HTTP log on, the file still comes down byte for byte.
        assertTrue(file.delete());
        // The flag is reset in finally so that a timed-out wait cannot leave HTTP logging on for
        // later tests.
        WKBinder.debugHttp = true;
        try {
            voice.wkVBinding.playBtn.performClick();
            Wait.until(file::exists);
        } finally {
            WKBinder.debugHttp = false;
        }
        assertArrayEquals(ApiServer.shared().files.get(CollectionApi.VOICE), Files.readAllBytes(file.toPath()));
        WKPlayVoiceUtils.getInstance().stopPlay();
    }
}
