package com.chat.uikit.chat.sticker.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.base.config.WKApiConfig;
import com.chat.base.glide.GlideUtils;
import com.chat.uikit.R;
import com.chat.uikit.chat.sticker.entity.StoreEntity;

import java.util.ArrayList;

/**
 * The strip of category covers; the current one is highlighted, and a negative index means none.
 */
public class StickerTitleAdapter extends BaseQuickAdapter<StoreEntity, BaseViewHolder> {
    /**
     * Starts at -2, which no adapter position can equal, so no tab shows as selected until
     * setCurrentIndex is called.
     */
    private int currentIndex = -2;

    public StickerTitleAdapter(ArrayList<StoreEntity> list) {
        super(R.layout.item_sticker_title_layout, list);
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * This only stores the index. Rows update their selected state when they are next bound, so
     * callers must notify the adapter for the highlight to move.
     */
    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, StoreEntity entity) {
        // Compares the row's current binding position, so a row that has shifted position is
        // judged by where it is now.
        helper.itemView.setSelected(helper.getBindingAdapterPosition() == currentIndex);
        ImageView coverIv = helper.getView(R.id.coverIv);
        GlideUtils.getInstance().showImg(getContext(), WKApiConfig.getShowUrl(entity.cover), coverIv);
    }
}
