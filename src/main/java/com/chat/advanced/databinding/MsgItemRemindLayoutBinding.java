/*
 * Binds the msg_item_remind_layout layout to typed fields for its root LinearLayout and three
 * child views. Both inflate overloads inflate the layout and pass the root to bind, which looks up
 * each required child by id and builds the binding, or throws naming the first id it cannot find.
 */
package com.chat.advanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.advanced.R;

public final class MsgItemRemindLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout chatBgLayout;

    @NonNull
    public final LinearLayout remindLayout;

    @NonNull
    public final TextView titleCenterTv;

    private MsgItemRemindLayoutBinding(@NonNull LinearLayout rootView,
                                       @NonNull LinearLayout chatBgLayout,
                                       @NonNull LinearLayout remindLayout, @NonNull TextView titleCenterTv) {
        this.rootView = rootView;
        this.chatBgLayout = chatBgLayout;
        this.remindLayout = remindLayout;
        this.titleCenterTv = titleCenterTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MsgItemRemindLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is neither attached nor given parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MsgItemRemindLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; the root is added to the parent by hand below, so bind
        // always receives the layout root itself. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.msg_item_remind_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MsgItemRemindLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before the lookup, so a break leaves id holding the first
        // missing view, which the code after the block reports.
        missingId:
        {
            id = R.id.chatBgLayout;
            LinearLayout chatBgLayout = ViewBindings.findChildViewById(rootView, id);
            if (chatBgLayout == null) {
                break missingId;
            }

            id = R.id.remindLayout;
            LinearLayout remindLayout = ViewBindings.findChildViewById(rootView, id);
            if (remindLayout == null) {
                break missingId;
            }

            id = R.id.titleCenterTv;
            TextView titleCenterTv = ViewBindings.findChildViewById(rootView, id);
            if (titleCenterTv == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout, or this cast throws ClassCastException.
            return new MsgItemRemindLayoutBinding((LinearLayout) rootView, chatBgLayout, remindLayout,
                    titleCenterTv);
        }
        // getResourceName returns the package:type/entry form of the id, which makes the exception
        // message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
