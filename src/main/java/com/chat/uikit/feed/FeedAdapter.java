/*
 * Binds each FeedItem to a feed card with publisher name and avatar, time, text that collapses to
 * six lines behind a toggle, a three-column image grid and an optional link row. A section whose
 * field is empty is hidden or falls back to a default. Expand state lives in expandedIds, keyed by
 * item id and shared by all rows. The toggle's click updates that set and re-binds the row, and a
 * check posted after layout decides whether the toggle is shown. Images go to a new
 * FeedImageAdapter per card, and a tap on the link opens WKWebViewActivity.
 */
package com.chat.uikit.feed;

import android.content.Intent;
import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.base.act.WKWebViewActivity;
import com.chat.base.config.WKApiConfig;
import com.chat.base.glide.GlideUtils;
import com.chat.uikit.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class FeedAdapter extends BaseQuickAdapter<FeedItem, BaseViewHolder> {

    /**
     * Ids of expanded posts, kept in the adapter rather than the view holder so the state survives
     * view recycling and rebinding.
     */
    private final Set<Long> expandedIds = new HashSet<>();

    private static final int COLLAPSED_MAX_LINES = 6;

    public FeedAdapter() {
        super(R.layout.item_feed_layout);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FeedItem item) {
        // An empty publisher name falls back to a fixed label.
        helper.setText(R.id.nameTv, TextUtils.isEmpty(item.publisher_name) ? "官方助手" : item.publisher_name);
        helper.setText(R.id.timeTv, item.created_at == null ? "" : item.created_at);

        ImageView avatarIv = helper.getView(R.id.avatarIv);
        // Clips the avatar image to the view's outline, so a shaped background also shapes the
        // picture.
        avatarIv.setClipToOutline(true);
        if (!TextUtils.isEmpty(item.publisher_avatar)) {
            GlideUtils.getInstance().showImg(getContext(), WKApiConfig.getShowUrl(item.publisher_avatar), avatarIv);
        } else {
            avatarIv.setImageResource(R.drawable.ic_feed_official_avatar);
        }

        TextView contentTv = helper.getView(R.id.contentTv);
        TextView expandTv = helper.getView(R.id.expandTv);
        if (TextUtils.isEmpty(item.content)) {
            contentTv.setVisibility(View.GONE);
            expandTv.setVisibility(View.GONE);
        } else {
            contentTv.setVisibility(View.VISIBLE);
            contentTv.setText(item.content);

            final boolean expanded = expandedIds.contains(item.id);
            // Collapsed text is capped at six lines with an end ellipsis; expanded text has no cap
            // and no ellipsis.
            contentTv.setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_MAX_LINES);
            contentTv.setEllipsize(expanded ? null : TextUtils.TruncateAt.END);

            // The layout is only available after measuring, so check for truncation afterwards
            contentTv.post(() -> {
                // When expanded, the toggle always shows with the collapse label. When collapsed,
                // it shows only if the last laid-out line was ellipsized. For example, ten lines
                // of text capped at six gives an ellipsis count above 0, so the toggle shows;
                // three lines gives 0, so it is hidden.
                if (expanded) {
                    expandTv.setVisibility(View.VISIBLE);
                    expandTv.setText("收起");
                } else {
                    Layout layout = contentTv.getLayout();
                    boolean ellipsized = layout != null
                            && layout.getLineCount() > 0
                            && layout.getEllipsisCount(layout.getLineCount() - 1) > 0;
                    expandTv.setVisibility(ellipsized ? View.VISIBLE : View.GONE);
                    expandTv.setText("全文");
                }
            });

            // A click flips the id in expandedIds and re-binds only this row, so convert runs
            // again with the new line limit. NO_POSITION means the holder is no longer bound, so
            // nothing is notified.
            expandTv.setOnClickListener(v -> {
                if (expandedIds.contains(item.id)) {
                    expandedIds.remove(item.id);
                } else {
                    expandedIds.add(item.id);
                }
                int pos = helper.getBindingAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    notifyItemChanged(pos);
                }
            });
        }

        RecyclerView imagesRv = helper.getView(R.id.imagesRv);
        if (item.imgs != null && !item.imgs.isEmpty()) {
            imagesRv.setVisibility(View.VISIBLE);
            // Nested scrolling is off so the outer feed list handles scrolling. The copied list
            // keeps the inner adapter from sharing item.imgs.
            imagesRv.setNestedScrollingEnabled(false);
            imagesRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
            FeedImageAdapter imageAdapter = new FeedImageAdapter();
            imageAdapter.setNewInstance(new ArrayList<>(item.imgs));
            imagesRv.setAdapter(imageAdapter);
        } else {
            imagesRv.setVisibility(View.GONE);
        }

        View linkLayout = helper.getView(R.id.linkLayout);
        if (TextUtils.isEmpty(item.link_url)) {
            linkLayout.setVisibility(View.GONE);
        } else {
            linkLayout.setVisibility(View.VISIBLE);
            // An empty title falls back to showing the raw URL.
            helper.setText(R.id.linkTv, TextUtils.isEmpty(item.link_title) ? item.link_url : item.link_title);
            linkLayout.setOnClickListener(v -> {
                Intent intent = new Intent(getContext(), WKWebViewActivity.class);
                intent.putExtra("url", item.link_url);
                getContext().startActivity(intent);
            });
        }
    }
}
