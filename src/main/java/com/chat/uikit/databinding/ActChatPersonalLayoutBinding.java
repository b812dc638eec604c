/*
 * Gives typed access to the views of the act_chat_personal_layout tree, whose root is a
 * LinearLayout. An inflate overload creates the tree and passes the root to bind. bind looks up
 * fourteen children in a fixed order, stops at the first one absent and otherwise calls the
 * private constructor, so every field of a returned instance is set. getRoot hands back the same
 * LinearLayout that bind received.
 */
package com.chat.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.base.ui.components.AvatarView;
import com.chat.base.ui.components.SwitchView;
import com.chat.uikit.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Fields are final references fixed at construction; four of them share the SwitchView type and
 * several share LinearLayout, so they differ only by the id each was found under.
 */
public final class ActChatPersonalLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView addIv;

    @NonNull
    public final AvatarView avatarView;

    @NonNull
    public final SwitchView chatPWDSwitchView;

    @NonNull
    public final LinearLayout chatPwdView;

    @NonNull
    public final LinearLayout clearChatMsgLayout;

    @NonNull
    public final LinearLayout findContentLayout;

    @NonNull
    public final LinearLayout msgReceiptLayout;

    @NonNull
    public final SwitchView msgReceiptSwitchView;

    @NonNull
    public final LinearLayout msgRemindLayout;

    @NonNull
    public final SwitchView muteSwitchView;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final LinearLayout reportLayout;

    @NonNull
    public final SwitchView stickSwitchView;

    /**
     * Callable only from bind; with many parameters of the same type, a swapped argument would
     * compile and silently pair a field with the wrong view, so the order must match bind's call.
     */
    private ActChatPersonalLayoutBinding(@NonNull LinearLayout rootView,
                                         @NonNull AppCompatImageView addIv, @NonNull AvatarView avatarView,
                                         @NonNull SwitchView chatPWDSwitchView, @NonNull LinearLayout chatPwdView,
                                         @NonNull LinearLayout clearChatMsgLayout,
                                         @NonNull LinearLayout findContentLayout,
                                         @NonNull LinearLayout msgReceiptLayout,
                                         @NonNull SwitchView msgReceiptSwitchView,
                                         @NonNull LinearLayout msgRemindLayout, @NonNull SwitchView muteSwitchView,
                                         @NonNull TextView nameTv, @NonNull SmartRefreshLayout refreshLayout,
                                         @NonNull LinearLayout reportLayout,
                                         @NonNull SwitchView stickSwitchView) {
        this.rootView = rootView;
        this.addIv = addIv;
        this.avatarView = avatarView;
        this.chatPWDSwitchView = chatPWDSwitchView;
        this.chatPwdView = chatPwdView;
        this.clearChatMsgLayout = clearChatMsgLayout;
        this.findContentLayout = findContentLayout;
        this.msgReceiptLayout = msgReceiptLayout;
        this.msgReceiptSwitchView = msgReceiptSwitchView;
        this.msgRemindLayout = msgRemindLayout;
        this.muteSwitchView = muteSwitchView;
        this.nameTv = nameTv;
        this.refreshLayout = refreshLayout;
        this.reportLayout = reportLayout;
        this.stickSwitchView = stickSwitchView;
    }

    /**
     * Returns the root typed as LinearLayout, matching the cast done in bind.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and no attaching.
     */
    @NonNull
    public static ActChatPersonalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActChatPersonalLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never lets the inflater attach, so the returned view is the layout's own root, which
        // bind casts to LinearLayout; attaching, when requested, is done on the next step.
        View root = inflater.inflate(R.layout.act_chat_personal_layout, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup must succeed before the next is tried; if addIv and stickSwitchView were both
     * absent, the exception would name only addIv, since that lookup comes first.
     */
    @NonNull
    public static ActChatPersonalLayoutBinding bind(@NonNull View rootView) {
        // Each lookup stores its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.addIv;
            // The found view is cast to the declared type at this assignment, so a wrong class
            // under this id fails as ClassCastException, not as a missing view.
            AppCompatImageView addIv = ViewBindings.findChildViewById(rootView, id);
            if (addIv == null) {
                break missingId;
            }

            id = R.id.avatarView;
            AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.chatPWDSwitchView;
            SwitchView chatPWDSwitchView = ViewBindings.findChildViewById(rootView, id);
            if (chatPWDSwitchView == null) {
                break missingId;
            }

            id = R.id.chatPwdView;
            LinearLayout chatPwdView = ViewBindings.findChildViewById(rootView, id);
            if (chatPwdView == null) {
                break missingId;
            }

            id = R.id.clearChatMsgLayout;
            LinearLayout clearChatMsgLayout = ViewBindings.findChildViewById(rootView, id);
            if (clearChatMsgLayout == null) {
                break missingId;
            }

            id = R.id.findContentLayout;
            LinearLayout findContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (findContentLayout == null) {
                break missingId;
            }

            id = R.id.msgReceiptLayout;
            LinearLayout msgReceiptLayout = ViewBindings.findChildViewById(rootView, id);
            if (msgReceiptLayout == null) {
                break missingId;
            }

            id = R.id.msgReceiptSwitchView;
            SwitchView msgReceiptSwitchView = ViewBindings.findChildViewById(rootView, id);
            if (msgReceiptSwitchView == null) {
                break missingId;
            }

            id = R.id.msgRemindLayout;
            LinearLayout msgRemindLayout = ViewBindings.findChildViewById(rootView, id);
            if (msgRemindLayout == null) {
                break missingId;
            }

            id = R.id.muteSwitchView;
            SwitchView muteSwitchView = ViewBindings.findChildViewById(rootView, id);
            if (muteSwitchView == null) {
                break missingId;
            }

            id = R.id.nameTv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.reportLayout;
            LinearLayout reportLayout = ViewBindings.findChildViewById(rootView, id);
            if (reportLayout == null) {
                break missingId;
            }

            id = R.id.stickSwitchView;
            SwitchView stickSwitchView = ViewBindings.findChildViewById(rootView, id);
            if (stickSwitchView == null) {
                break missingId;
            }

            // Unlike the lookups, the root cast happens only here, after all fourteen children
            // were found, so a root that is not a LinearLayout throws ClassCastException only once
            // every child is present.
            return new ActChatPersonalLayoutBinding((LinearLayout) rootView, addIv, avatarView, chatPWDSwitchView,
                    chatPwdView, clearChatMsgLayout, findContentLayout, msgReceiptLayout, msgReceiptSwitchView,
                    msgRemindLayout, muteSwitchView, nameTv, refreshLayout, reportLayout, stickSwitchView);
        }
        // id holds the value from the failed lookup, which is turned into its package:type/entry
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
