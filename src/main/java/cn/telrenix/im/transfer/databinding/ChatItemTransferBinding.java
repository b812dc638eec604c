/*
 * Binds the chat_item_transfer layout to typed fields: an image, a BubbleLayout from the base
 * views package, three text views, and the root LinearLayout as transferView. The inflate
 * overloads create the tree and bind resolves each child by id, throwing NullPointerException with
 * the resource name of the first one missing, so every field of a returned binding is set.
 */
package cn.telrenix.im.transfer.databinding;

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

import cn.telrenix.im.transfer.R;

import com.chat.base.views.BubbleLayout;

public final class ChatItemTransferBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView transferBgIV;

    @NonNull
    public final BubbleLayout transferBubbleLayout;

    @NonNull
    public final TextView transferSubTitleTv;

    @NonNull
    public final TextView transferTitleTv;

    @NonNull
    public final TextView transferTypeTv;

    @NonNull
    public final LinearLayout transferView;

    /**
     * Private; bind is the only caller and passes the root for both rootView and transferView.
     */
    private ChatItemTransferBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView transferBgIV, @NonNull BubbleLayout transferBubbleLayout,
            @NonNull TextView transferSubTitleTv, @NonNull TextView transferTitleTv,
            @NonNull TextView transferTypeTv, @NonNull LinearLayout transferView) {
        this.rootView = rootView;
        this.transferBgIV = transferBgIV;
        this.transferBubbleLayout = transferBubbleLayout;
        this.transferSubTitleTv = transferSubTitleTv;
        this.transferTitleTv = transferTitleTv;
        this.transferTypeTv = transferTypeTv;
        this.transferView = transferView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates standalone: no parent, no attach, and no layout params from a container.
     */
    @NonNull
    public static ChatItemTransferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatItemTransferBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so root is the item's own LinearLayout. A given parent
        // only supplies layout params unless attachToParent asks for addView below, which then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.chat_item_transfer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the five children in the order written and stops at the first null lookup; the
     * labeled break leaves id set to that view so the code after the block can report it. Example:
     * with transferTitleTv absent, three lookups pass and the message names transferTitleTv.
     */
    @NonNull
    public static ChatItemTransferBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.transferBgIV;
            AppCompatImageView transferBgIV = ViewBindings.findChildViewById(rootView, id);
            if (transferBgIV == null) {
                break missingId;
            }

            id = R.id.transferBubbleLayout;
            BubbleLayout transferBubbleLayout = ViewBindings.findChildViewById(rootView, id);
            if (transferBubbleLayout == null) {
                break missingId;
            }

            id = R.id.transferSubTitleTv;
            TextView transferSubTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (transferSubTitleTv == null) {
                break missingId;
            }

            id = R.id.transferTitleTv;
            TextView transferTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (transferTitleTv == null) {
                break missingId;
            }

            id = R.id.transferTypeTv;
            TextView transferTypeTv = ViewBindings.findChildViewById(rootView, id);
            if (transferTypeTv == null) {
                break missingId;
            }

            // transferView is the root, cast after all lookups, so a missing child is reported
            // before a wrong root type raises ClassCastException.
            LinearLayout transferView = (LinearLayout) rootView;

            return new ChatItemTransferBinding((LinearLayout) rootView, transferBgIV,
                    transferBubbleLayout, transferSubTitleTv, transferTitleTv, transferTypeTv,
                    transferView);
        }
        // Runs only after a break; getResourceName expands the int id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
