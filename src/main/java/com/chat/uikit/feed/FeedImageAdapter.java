/*
 * Shows one card's image URLs as grid cells. A tap opens an XPopup image viewer over all of them,
 * starting at the tapped position. Both display and preview pass each raw string through
 * WKApiConfig.getShowUrl.
 */
package com.chat.uikit.feed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.base.config.WKApiConfig;
import com.chat.base.glide.GlideUtils;
import com.chat.uikit.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.SmartGlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class FeedImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public FeedImageAdapter() {
        super(R.layout.item_feed_image_layout);
        // The click listener is registered in the constructor, so every instance supports preview
        // without extra setup.
        setOnItemClickListener((adapter, view, position) -> previewImages(view, position));
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String url) {
        ImageView imageIv = helper.getView(R.id.imageIv);
        GlideUtils.getInstance().showImg(getContext(), WKApiConfig.getShowUrl(url), imageIv);
    }

    private void previewImages(View clickedView, int position) {
        List<Object> urls = new ArrayList<>();
        for (String raw : getData()) {
            urls.add(WKApiConfig.getShowUrl(raw));
        }
        // With no data, no viewer is opened.
        if (urls.isEmpty()) {
            return;
        }
        // The clicked view may be the cell root rather than the ImageView; in that case the
        // imageIv inside it is looked up and used as the viewer's source view.
        ImageView sourceView = clickedView instanceof ImageView
                ? (ImageView) clickedView
                : clickedView.findViewById(R.id.imageIv);
        // The position callback is left empty, and images load through SmartGlideImageLoader.
        new XPopup.Builder(getContext())
                .asImageViewer(sourceView, position, urls, (popupView, pos) -> {
                }, new SmartGlideImageLoader())
                .show();
    }
}
