/*
 * Tests the chat screen. It draws messages through the provider registered for their content type,
 * received rows put the avatar first, and sent rows put it last. It also tests the sticker
 * keyboard: its emoji page, pages from the server, sending a sticker, and rebuilding the pages
 * when the activity is recreated. A random channel id per test instance keeps each test's messages
 * out of the other's chat.
 */
package com.chat.uikit.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chat.Screens;
import com.chat.Wait;
import com.chat.base.msgitem.WKChatBaseProvider;
import com.chat.base.msgitem.WKChatIteMsgFromType;
import com.chat.base.msgitem.WKMsgItemViewManager;
import com.chat.base.msgitem.WKUIChatMsgItemEntity;
import com.chat.server.UserApi;
import com.chat.uikit.R;
import com.chat.uikit.chat.msgmodel.WKStickerContent;
import com.chat.uikit.chat.sticker.StickerFragment;
import com.xinbida.wukongim.WKIM;
import com.xinbida.wukongim.entity.WKChannelType;
import com.xinbida.wukongim.entity.WKMsg;
import com.xinbida.wukongim.entity.WKMsgSetting;
import com.xinbida.wukongim.msgmodel.WKMessageContent;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * A fresh id per instance means the message lists asserted on below start empty.
     */
    private final String channelId = "u" + UUID.randomUUID();

    /**
     * A content type of the test's own, with a provider that draws its text.
     */
    public static class NoteContent extends WKMessageContent {
        /**
         * The only payload field, written by encodeMsg and read back by decodeMsg.
         */
        String note;

        public NoteContent() {
            // 77 ties this content to NoteProvider, which answers 77 from getItemViewType.
            type = 77;
        }

        @Override
        public JSONObject encodeMsg() {
            JSONObject json = new JSONObject();
            try {
                json.put("note", note);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            return json;
        }

        @Override
        public WKMessageContent decodeMsg(JSONObject jsonObject) {
            note = jsonObject.optString("note");
            return this;
        }
    }

    /**
     * Draws a note row as a plain TextView showing "note:" and the note.
     */
    static class NoteProvider extends WKChatBaseProvider {
        @Override
        public int getItemViewType() {
            return 77;
        }

        @Override
        protected View getChatViewItem(ViewGroup parentView, WKChatIteMsgFromType from) {
            return new TextView(parentView.getContext());
        }

        @Override
        protected void setData(int position, View view, WKUIChatMsgItemEntity item, WKChatIteMsgFromType from) {
            ((TextView) view).setText("note:" + ((NoteContent) item.wkMsg.baseContentMsgModel).note);
        }
    }

    /**
     * ChatActivity reads the channel from the channelId and channelType extras.
     */
    private ChatActivity openChat() {
        Intent intent = new Intent().putExtra("channelId", channelId).putExtra("channelType", WKChannelType.PERSONAL);
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    private static View row(ChatActivity chat, int position) {
        RecyclerView list = chat.wkVBinding.recyclerView;
        // Holders exist only after the list has laid out, so the looper runs until the row is
        // bound.
        Wait.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The sender's avatar leads a received row and ends a sent one.
     */
    private static int avatarIndex(View row) {
        // The avatar and the content are children of chatRowLayout, so the avatar's index tells
        // the side.
        LinearLayout layout = row.findViewById(com.chat.base.R.id.chatRowLayout);
        return layout.indexOfChild(row.findViewById(com.chat.base.R.id.chatAvatarView));
    }

    @Test
    public void messagesAreDrawnByTheProviderOfTheirTypeAndNewOnesAppear() {
        // Both registrations must come before the message arrives, or type 77 would not be decoded
        // into NoteContent or drawn as a note.
        WKIM.getInstance().getMsgManager().registerContentMsg(NoteContent.class);
        WKMsgItemViewManager.getInstance().addChatItemViewProvider(77, new NoteProvider());
        // The channel id is also used as the sender, so the message counts as received from the
        // other party.
        WKIM.getInstance().getMsgManager().receivedMessage(channelId, channelId, WKChannelType.PERSONAL, "{\"type\":77,\"note\":\"hello\"}");
        ChatActivity chat = openChat();
        View received = row(chat, 0);
        assertTrue(Screens.withText(received, "note:hello") != null);
        assertEquals(0, avatarIndex(received));

        NoteContent reply = new NoteContent();
        reply.note = "hi";
        WKIM.getInstance().getMsgManager().sendMessage(reply, new WKMsgSetting(), channelId, WKChannelType.PERSONAL);
        // Sending adds the reply as the second item once the looper has delivered it.
        Wait.until(() -> chat.wkVBinding.recyclerView.getAdapter().getItemCount() == 2);
        View sent = row(chat, 1);
        assertTrue(Screens.withText(sent, "note:hi") != null);
        assertEquals(1, avatarIndex(sent));
        // Sent messages carry the uid of the logged-in user, who is the one TestApp saves as
        // UserApi.UID.
        assertEquals(UserApi.UID, WKIM.getInstance().getMsgManager().getChannelMessages(channelId, WKChannelType.PERSONAL).get(1).fromUID);
    }

    @Test
    public void theKeyboardHasTheEmojiPageAndAPagePerServerCategory() {
        Intent intent = new Intent().putExtra("channelId", channelId).putExtra("channelType", WKChannelType.PERSONAL);
        // The controller is kept so that the activity can be recreated at the end.
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        ChatActivity chat = controller.get();
        Screens.withText(chat.getWindow().getDecorView(), "表情").performClick();
        ViewPager2 pages = chat.findViewById(R.id.stickVP);
        // The emoji page, the user's own stickers, then cat, dog and panda from the server.
        Wait.until(() -> pages.getAdapter().getItemCount() == 5);
        RecyclerView titles = chat.findViewById(R.id.stickTitlesList);
        // There are three titles for five pages, so title i selects page i + 2. For example, title
        // 1 selects page 3.
        assertEquals(3, titles.getAdapter().getItemCount());

        RecyclerView emoji = chat.findViewById(com.chat.base.R.id.emojiRecyclerView);
        Wait.until(() -> emoji.findViewHolderForAdapterPosition(2) != null);
        emoji.findViewHolderForAdapterPosition(2).itemView.performClick();
        emoji.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Emoji 2 and then emoji 0 were tapped, and each is added after the text already typed.
        assertEquals("😂😀", chat.wkVBinding.chatInputPanel.editText.getText().toString());
        chat.findViewById(R.id.deleteIv).performClick();
        // Each emoji here is two UTF-16 chars, and one press of delete removes the last one whole,
        // not half of it.
        assertEquals("😂", chat.wkVBinding.chatInputPanel.editText.getText().toString());

        titles.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(3, pages.getCurrentItem());
        // The tap is made inside the condition because page 3's grid and its six items appear only
        // after the server answers. Returning true right after the tap means it happens only once.
        Wait.until(() -> {
            // The first child of ViewPager2 is its inner RecyclerView, whose holders are the
            // pages.
            RecyclerView.ViewHolder page = ((RecyclerView) pages.getChildAt(0)).findViewHolderForAdapterPosition(3);
            RecyclerView grid = page == null ? null : page.itemView.findViewById(R.id.recyclerView);
            if (grid == null || grid.getAdapter().getItemCount() != 6 || grid.getChildCount() == 0) return false;
            grid.getChildAt(0).performClick();
            return true;
        });
        // The tapped sticker is sent to the chat and drawn with its image.
        WKMsg sent = WKIM.getInstance().getMsgManager().getChannelMessages(channelId, WKChannelType.PERSONAL).get(0);
        assertEquals("dog", ((WKStickerContent) sent.baseContentMsgModel).category);
        FrameLayout content = row(chat, 0).findViewById(com.chat.base.R.id.chatContentLayout);
        // The sticker's image arrives later than the row, so the test waits for its drawable.
        Wait.until(() -> ((ImageView) content.getChildAt(0)).getDrawable() != null);

        // The pages are made again with the screen, as after a rotation.
        controller.recreate();
        // After recreate the fragment manager makes the pages again, and the wait lasts until a
        // StickerFragment has its view.
        Wait.until(() -> controller.get().getSupportFragmentManager().getFragments().stream()
                .anyMatch(page -> page instanceof StickerFragment && page.getView() != null));
    }
}
