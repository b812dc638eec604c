/*
 * Binds each Sticker to a grid cell from item_sticker_layout. The image is sized as a square whose
 * side is the width given at construction, and the sticker's path is loaded through the shared
 * image loader.
 */
package com.chat.uikit.chat.sticker.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.base.config.WKApiConfig;
import com.chat.base.glide.GlideUtils;
import com.chat.uikit.R;
import com.chat.uikit.chat.sticker.entity.Sticker;

/**
 * Sticker cells of a given width.
 */
public class StickerKeyboardAdapter extends BaseQuickAdapter<Sticker, BaseViewHolder> {
    private final int itemWidth;

    public StickerKeyboardAdapter(int itemWidth) {
        super(R.layout.item_sticker_layout);
        this.itemWidth = itemWidth;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Sticker sticker) {
        ImageView imageView = helper.getView(R.id.imageView);
        // The existing layout params are changed and set again on every bind, so a recycled cell
        // always gets the square size rather than keeping whatever it had before.
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = itemWidth;
        params.height = itemWidth;
        imageView.setLayoutParams(params);
        GlideUtils.getInstance().showImg(getContext(), WKApiConfig.getShowUrl(sticker.path), imageView);
    }
}
