package com.chat.base.msgitem;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.base.R;
import com.chat.base.config.WKConfig;
import com.chat.base.ui.components.AvatarView;
import com.xinbida.wukongim.entity.WKChannelType;
import com.xinbida.wukongim.entity.WKMsg;

/**
 * Base of the chat row providers: the common row (the sender's avatar and the content, on the
 * right for the user's own messages) around the content view that a provider makes and binds.
 */
public abstract class WKChatBaseProvider extends BaseItemProvider<WKUIChatMsgItemEntity> {

    @Override
    public int getLayoutId() {
        return R.layout.chat_item_base_layout;
    }

    protected abstract View getChatViewItem(ViewGroup parentView, WKChatIteMsgFromType from);

    protected abstract void setData(int position, View view, WKUIChatMsgItemEntity item, WKChatIteMsgFromType from);

    /**
     * Restyles the bubble of a bound row.
     */
    public void resetCellBackground(View contentView, WKUIChatMsgItemEntity item, WKChatIteMsgFromType from) {
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, WKUIChatMsgItemEntity item) {
        WKChatIteMsgFromType from = item.wkMsg.fromUID != null && item.wkMsg.fromUID.equals(WKConfig.getInstance().getUid())
                ? WKChatIteMsgFromType.SEND : WKChatIteMsgFromType.RECEIVED;
        LinearLayout row = helper.getView(R.id.chatRowLayout);
        FrameLayout content = helper.getView(R.id.chatContentLayout);
        AvatarView avatar = helper.getView(R.id.chatAvatarView);
        // The content view is made once per side and reused while the row keeps its side.
        if (content.getTag() != from) {
            content.removeAllViews();
            content.addView(getChatViewItem(content, from));
            content.setTag(from);
        }
        row.removeView(avatar);
        row.addView(avatar, from == WKChatIteMsgFromType.SEND ? 1 : 0);
        row.setGravity(from == WKChatIteMsgFromType.SEND ? Gravity.END : Gravity.START);
        avatar.showAvatar(item.wkMsg.fromUID, WKChannelType.PERSONAL);
        setData(helper.getBindingAdapterPosition(), content.getChildAt(0), item, from);
    }

    /**
     * The bubble's place among the neighbouring messages of the same sender.
     */
    protected WKMsgBgType getMsgBgType(WKMsg previous, WKMsg current, WKMsg next) {
        boolean samePrevious = previous != null && current.fromUID != null && current.fromUID.equals(previous.fromUID);
        boolean sameNext = next != null && current.fromUID != null && current.fromUID.equals(next.fromUID);
        if (samePrevious && sameNext) return WKMsgBgType.CENTER;
        if (samePrevious) return WKMsgBgType.BOTTOM;
        if (sameNext) return WKMsgBgType.TOP;
        return WKMsgBgType.SINGLE;
    }
}
