/*
 * Keeps typed references to the views of the act_chat_layout tree so callers reach them through
 * fields instead of repeated lookups. Either inflate overload builds the tree and passes its root
 * to bind. bind resolves each required child in a fixed order, wraps two nested sections in their
 * own binding objects and hands everything to the private constructor. Because bind is the only
 * path to the constructor, a returned instance has every field set, and the first child that
 * cannot be found stops binding with an exception naming its id.
 */
package com.chat.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.base.views.RecyclerListView;
import com.chat.base.views.blurview.ShapeBlurView;
import com.chat.uikit.R;
import com.chat.uikit.view.ChatInputPanel;
import com.chat.uikit.view.ChatMorePanel;
import com.superluo.textbannerlibrary.UIndicator;

/**
 * Holds references only: each public field is final and assigned once, so the same view objects
 * are returned for the binding's whole life, while their state can still be changed by callers.
 */
public final class ActChatLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ShapeBlurView blurView;

    @NonNull
    public final ChatInputPanel chatInputPanel;

    /**
     * A nested binding rather than a view: its own fields give the views inside the
     * chatUnreadLayout section, and it is built from the view found under that id.
     */
    @NonNull
    public final ChatUnreadLayoutBinding chatUnreadLayout;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final ImageView ivPinnedDetail;

    @NonNull
    public final LinearLayout llyPinContent;

    @NonNull
    public final ChatMorePanel morePanel;

    @NonNull
    public final UIndicator pinIndicator;

    @NonNull
    public final LinearLayout pinnedLayout;

    @NonNull
    public final RecyclerListView recyclerView;

    @NonNull
    public final FrameLayout recyclerViewContentLayout;

    @NonNull
    public final RelativeLayout recyclerViewLayout;

    /**
     * Not a looked-up child but the root itself, so rllChat, rootView and getRoot() all refer to
     * one RelativeLayout.
     */
    @NonNull
    public final RelativeLayout rllChat;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView timeTv;

    @NonNull
    public final ChatTitleLayoutBinding topLayout;

    @NonNull
    public final LinearLayout topView;

    @NonNull
    public final TextView tvPinnedContent;

    @NonNull
    public final LinearLayout viewGroupLayout;

    /**
     * Private so that only bind creates instances, and only after every lookup returned a view.
     * The argument order must match the call at the end of bind, since several parameters share a
     * type (timeTv and tvPinnedContent are both TextView) and a swap would still compile.
     */
    private ActChatLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ShapeBlurView blurView,
                                 @NonNull ChatInputPanel chatInputPanel,
                                 @NonNull ChatUnreadLayoutBinding chatUnreadLayout,
                                 @NonNull AppCompatImageView imageView, @NonNull ImageView ivPinnedDetail,
                                 @NonNull LinearLayout llyPinContent, @NonNull ChatMorePanel morePanel,
                                 @NonNull UIndicator pinIndicator, @NonNull LinearLayout pinnedLayout,
                                 @NonNull RecyclerListView recyclerView,
                                 @NonNull FrameLayout recyclerViewContentLayout,
                                 @NonNull RelativeLayout recyclerViewLayout, @NonNull RelativeLayout rllChat,
                                 @NonNull RelativeLayout rootLayout, @NonNull TextView timeTv,
                                 @NonNull ChatTitleLayoutBinding topLayout, @NonNull LinearLayout topView,
                                 @NonNull TextView tvPinnedContent, @NonNull LinearLayout viewGroupLayout) {
        this.rootView = rootView;
        this.blurView = blurView;
        this.chatInputPanel = chatInputPanel;
        this.chatUnreadLayout = chatUnreadLayout;
        this.imageView = imageView;
        this.ivPinnedDetail = ivPinnedDetail;
        this.llyPinContent = llyPinContent;
        this.morePanel = morePanel;
        this.pinIndicator = pinIndicator;
        this.pinnedLayout = pinnedLayout;
        this.recyclerView = recyclerView;
        this.recyclerViewContentLayout = recyclerViewContentLayout;
        this.recyclerViewLayout = recyclerViewLayout;
        this.rllChat = rllChat;
        this.rootLayout = rootLayout;
        this.timeTv = timeTv;
        this.topLayout = topLayout;
        this.topView = topView;
        this.tvPinnedContent = tvPinnedContent;
        this.viewGroupLayout = viewGroupLayout;
    }

    /**
     * Narrows the interface's View return type to RelativeLayout, the type bind requires of the
     * root.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root's layout parameters are not resolved
     * against any container.
     */
    @NonNull
    public static ActChatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActChatLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // False is always passed so the inflater returns the inflated root itself rather than the
        // parent, which bind needs in order to cast it to RelativeLayout; a given parent still
        // supplies layout parameters.
        View root = inflater.inflate(R.layout.act_chat_layout, parent, false);
        if (attachToParent) {
            // Precondition: parent must be non-null whenever attachToParent is true, otherwise
            // this call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child in declaration order and builds the binding only when all are present;
     * if several are absent, only the first in this order is reported, so blurView would be named
     * before timeTv.
     */
    @NonNull
    public static ActChatLayoutBinding bind(@NonNull View rootView) {
        // Each lookup stores its id so a missing view can be reported by name.
        int id;
        // Any break leaves this block, skipping the return, and falls through to the error code
        // with id still holding the lookup that failed.
        missingId: {
            id = R.id.blurView;
            // The view type is inferred from the variable, so a view found under this id but of
            // another class fails with ClassCastException rather than the missing-view error.
            ShapeBlurView blurView = ViewBindings.findChildViewById(rootView, id);
            if (blurView == null) {
                break missingId;
            }

            id = R.id.chat_input_panel;
            ChatInputPanel chatInputPanel = ViewBindings.findChildViewById(rootView, id);
            if (chatInputPanel == null) {
                break missingId;
            }

            id = R.id.chatUnreadLayout;
            View chatUnreadLayout = ViewBindings.findChildViewById(rootView, id);
            if (chatUnreadLayout == null) {
                break missingId;
            }
            // Binding the nested section may itself throw for views absent inside it, and that
            // happens before any of the later lookups below are tried.
            ChatUnreadLayoutBinding binding_chatUnreadLayout = ChatUnreadLayoutBinding.bind(chatUnreadLayout);

            id = R.id.imageView;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.ivPinnedDetail;
            ImageView ivPinnedDetail = ViewBindings.findChildViewById(rootView, id);
            if (ivPinnedDetail == null) {
                break missingId;
            }

            id = R.id.llyPinContent;
            LinearLayout llyPinContent = ViewBindings.findChildViewById(rootView, id);
            if (llyPinContent == null) {
                break missingId;
            }

            id = R.id.more_panel;
            ChatMorePanel morePanel = ViewBindings.findChildViewById(rootView, id);
            if (morePanel == null) {
                break missingId;
            }

            id = R.id.pinIndicator;
            UIndicator pinIndicator = ViewBindings.findChildViewById(rootView, id);
            if (pinIndicator == null) {
                break missingId;
            }

            id = R.id.pinnedLayout;
            LinearLayout pinnedLayout = ViewBindings.findChildViewById(rootView, id);
            if (pinnedLayout == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerListView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.recyclerViewContentLayout;
            FrameLayout recyclerViewContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewContentLayout == null) {
                break missingId;
            }

            id = R.id.recyclerViewLayout;
            RelativeLayout recyclerViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewLayout == null) {
                break missingId;
            }

            // The root is cast directly with no lookup and no break, so a root that is not a
            // RelativeLayout throws ClassCastException here instead of reaching the error code.
            RelativeLayout rllChat = (RelativeLayout) rootView;

            id = R.id.rootLayout;
            RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.timeTv;
            TextView timeTv = ViewBindings.findChildViewById(rootView, id);
            if (timeTv == null) {
                break missingId;
            }

            id = R.id.topLayout;
            View topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }
            ChatTitleLayoutBinding binding_topLayout = ChatTitleLayoutBinding.bind(topLayout);

            id = R.id.topView;
            LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            id = R.id.tvPinnedContent;
            TextView tvPinnedContent = ViewBindings.findChildViewById(rootView, id);
            if (tvPinnedContent == null) {
                break missingId;
            }

            id = R.id.viewGroupLayout;
            LinearLayout viewGroupLayout = ViewBindings.findChildViewById(rootView, id);
            if (viewGroupLayout == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; rootView is cast again and is the same
            // object passed as rllChat.
            return new ActChatLayoutBinding((RelativeLayout) rootView, blurView, chatInputPanel,
                    binding_chatUnreadLayout, imageView, ivPinnedDetail, llyPinContent, morePanel, pinIndicator,
                    pinnedLayout, recyclerView, recyclerViewContentLayout, recyclerViewLayout, rllChat, rootLayout,
                    timeTv, binding_topLayout, topView, tvPinnedContent, viewGroupLayout);
        }
        // Turns the failing id into its full package:type/entry resource name; if timeTv were
        // absent, the message would end with that package's id/timeTv entry.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so it reaches callers of inflate or bind without any declared throws clause.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
