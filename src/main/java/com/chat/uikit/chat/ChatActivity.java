/*
 * Opens one channel's conversation, identified by the channelId and channelType intent extras.
 * Messages come from the WKIM message manager. They are rebuilt into list items when the screen
 * opens and whenever a new message for the same channel arrives. Emoji, sticker, red-packet and
 * keyboard events reach this screen through named EndpointManager methods, which initListener
 * registers and onDestroy removes.
 */
package com.chat.uikit.chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chat.base.base.WKBaseActivity;
import com.chat.base.endpoint.EndpointManager;
import com.chat.base.endpoint.entity.PersonalInfoMenu;
import com.chat.base.msgitem.WKChatBaseProvider;
import com.chat.base.msgitem.WKChatIteMsgFromType;
import com.chat.base.msgitem.WKMsgItemViewManager;
import com.chat.base.msgitem.WKUIChatMsgItemEntity;
import com.chat.base.utils.SoftKeyboardUtils;
import com.chat.uikit.R;
import com.chat.uikit.chat.msgmodel.WKStickerContent;
import com.chat.uikit.chat.sticker.entity.Sticker;
import com.chat.uikit.databinding.ActChatLayoutBinding;
import com.xinbida.wukongim.WKIM;
import com.xinbida.wukongim.entity.WKChannelType;
import com.xinbida.wukongim.entity.WKMsg;
import com.xinbida.wukongim.entity.WKMsgSetting;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A channel's chat: its messages, each drawn by the provider registered for its type, the input
 * panel with the emoji/sticker keyboard (a tapped sticker is sent), and the more panel with what
 * the modules offer ("chat_function" endpoints, given this screen).
 */
public class ChatActivity extends WKBaseActivity<ActChatLayoutBinding> {
    private String channelId;
    private byte channelType;
    private ChatAdapter adapter;

    @Override
    protected ActChatLayoutBinding getViewBinding() {
        return ActChatLayoutBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initPresenter() {
        channelId = getIntent().getStringExtra("channelId");
        // channelType falls back to personal when the extra is absent.
        channelType = getIntent().getByteExtra("channelType", WKChannelType.PERSONAL);
    }

    @Override
    protected void setTitle(TextView titleTv) {
        titleTv.setText(getChannelName());
    }

    @Override
    protected void initView() {
        adapter = new ChatAdapter();
        wkVBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        wkVBinding.recyclerView.setAdapter(adapter);
        // Menus gathered from the "chat_function" endpoints, called with this activity, fill the
        // more panel.
        List<PersonalInfoMenu> menus = EndpointManager.getInstance().invokes("chat_function", this);
        wkVBinding.morePanel.setMenus(menus);
    }

    @Override
    protected void initListener() {
        // Toggles the more panel: visible becomes gone, and any other state becomes visible.
        wkVBinding.chatInputPanel.moreTv.setOnClickListener(v -> wkVBinding.morePanel.setVisibility(
                wkVBinding.morePanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        // The handlers are registered by name on the shared EndpointManager instance, so they stay
        // bound to this screen until onDestroy removes them.
        EndpointManager.getInstance().setMethod("emoji_click", o -> {
            wkVBinding.chatInputPanel.inputEmoji(String.valueOf(o));
            return null;
        });
        // A tapped sticker is sent to this chat's channel.
        EndpointManager.getInstance().setMethod("sticker_click", o -> {
            Sticker sticker = (Sticker) o;
            // The sticker is sent with default message settings to this screen's channel.
            WKIM.getInstance().getMsgManager().sendMessage(new WKStickerContent(sticker.path, sticker.category), new WKMsgSetting(), channelId, channelType);
            return null;
        });
        // A call screen coming up closes the keyboard and the panels.
        EndpointManager.getInstance().setMethod("chat_keyboard_dismiss", o -> {
            SoftKeyboardUtils.getInstance().hideSoftKeyboard(this);
            wkVBinding.morePanel.setVisibility(View.GONE);
            return null;
        });
        // A red packet's new status is in the local cache; its row is drawn again from there.
        EndpointManager.getInstance().setMethod("refresh_redpacket", o -> {
            adapter.notifyDataSetChanged();
            return null;
        });
        // Only messages whose channel id and type both match trigger a reload. The listener key
        // "chat" is what onDestroy uses to remove it.
        WKIM.getInstance().getMsgManager().addOnNewMsgListener("chat", msg -> {
            if (channelId.equals(msg.channelID) && channelType == msg.channelType) showMessages();
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Loads the list once when the screen opens; later loads come from the new-message
        // listener.
        showMessages();
    }

    /**
     * Rebuilds the whole list from the channel's messages; it needs the adapter that initView
     * creates to be set.
     */
    private void showMessages() {
        List<WKMsg> msgs = WKIM.getInstance().getMsgManager().getChannelMessages(channelId, channelType);
        List<WKUIChatMsgItemEntity> items = new ArrayList<>();
        for (int i = 0; i < msgs.size(); i++) {
            // Each item gets its neighbours: for messages m0, m1 and m2 the items are (null, m0,
            // m1), (m0, m1, m2) and (m1, m2, null).
            items.add(new WKUIChatMsgItemEntity(i > 0 ? msgs.get(i - 1) : null, msgs.get(i), i + 1 < msgs.size() ? msgs.get(i + 1) : null));
        }
        adapter.setList(items);
        // Scrolls to the last item; with no messages there is nothing to scroll to.
        if (!items.isEmpty()) wkVBinding.recyclerView.scrollToPosition(items.size() - 1);
    }

    public String getChannelId() {
        return channelId;
    }

    public byte getChannelType() {
        return channelType;
    }

    public String getChannelName() {
        String name = getIntent().getStringExtra("channelName");
        // Without a "channelName" extra, the title shows the channel id.
        return name == null ? channelId : name;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the listener and every endpoint this screen registered keeps them from reaching
        // a destroyed activity.
        WKIM.getInstance().getMsgManager().removeNewMsgListener("chat");
        EndpointManager.getInstance().remove("emoji_click");
        EndpointManager.getInstance().remove("sticker_click");
        EndpointManager.getInstance().remove("refresh_redpacket");
        EndpointManager.getInstance().remove("chat_keyboard_dismiss");
    }

    /**
     * Draws each message with the provider of its type; a type without one shows its text.
     */
    private static class ChatAdapter extends BaseProviderMultiAdapter<WKUIChatMsgItemEntity> {
        /**
         * Providers registered elsewhere, keyed by message type.
         */
        private final Map<Integer, WKChatBaseProvider> providers = WKMsgItemViewManager.getInstance().getChatItemViewProviders();

        ChatAdapter() {
            addItemProvider(new TextProvider());
            // The text provider is added first, then one provider per registered type.
            for (WKChatBaseProvider provider : providers.values()) addItemProvider(provider);
        }

        @Override
        protected int getItemType(List<? extends WKUIChatMsgItemEntity> data, int position) {
            int type = data.get(position).wkMsg.type;
            // A type with no registered provider falls back to type 0, so a message of type 99
            // with no entry is drawn as text.
            return providers.containsKey(type) ? type : TextProvider.TYPE;
        }
    }

    private static class TextProvider extends WKChatBaseProvider {
        static final int TYPE = 0;

        @Override
        public int getItemViewType() {
            return TYPE;
        }

        @Override
        protected View getChatViewItem(ViewGroup parentView, WKChatIteMsgFromType from) {
            return LayoutInflater.from(context).inflate(R.layout.chat_item_text_layout, parentView, false);
        }

        /**
         * Shows the content's display text, or nothing when the message has no content model.
         */
        @Override
        protected void setData(int position, View view, WKUIChatMsgItemEntity item, WKChatIteMsgFromType from) {
            ((TextView) view).setText(item.wkMsg.baseContentMsgModel == null ? "" : item.wkMsg.baseContentMsgModel.getDisplayContent());
        }
    }
}
