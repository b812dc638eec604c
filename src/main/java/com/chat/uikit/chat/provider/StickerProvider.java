/*
 * Renders one chat row for each sticker message. The view type it reports is the same 12 that
 * WKStickerContent sets, and setData loads the sticker's image into the inflated layout.
 */
package com.chat.uikit.chat.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chat.base.config.WKApiConfig;
import com.chat.base.glide.GlideUtils;
import com.chat.base.msgitem.WKChatBaseProvider;
import com.chat.base.msgitem.WKChatIteMsgFromType;
import com.chat.base.msgitem.WKUIChatMsgItemEntity;
import com.chat.uikit.R;
import com.chat.uikit.chat.msgmodel.WKStickerContent;

/**
 * Draws sticker messages (item type 12) as the sticker's image.
 */
public class StickerProvider extends WKChatBaseProvider {

    @Override
    public int getItemViewType() {
        return 12;
    }

    @Override
    protected View getChatViewItem(ViewGroup parentView, WKChatIteMsgFromType from) {
        return LayoutInflater.from(context).inflate(R.layout.chat_item_sticker_layout, parentView, false);
    }

    @Override
    protected void setData(int position, View view, WKUIChatMsgItemEntity item, WKChatIteMsgFromType from) {
        // The cast relies on messages of type 12 carrying WKStickerContent; the stored path goes
        // through WKApiConfig.getShowUrl to build the URL that Glide loads.
        WKStickerContent content = (WKStickerContent) item.wkMsg.baseContentMsgModel;
        GlideUtils.getInstance().showImg(context, WKApiConfig.getShowUrl(content.path), (ImageView) view);
    }
}
