/*
 * Gives typed, non-null access to the views of the act_receive_transfer_detail_layout layout,
 * whose root must be a LinearLayout. Both inflate overloads build the tree and pass it to bind,
 * which finds each required view by id and throws if any is absent, so a binding that exists has
 * all fields set. transferLayout is never looked up: it is the root itself, the same object
 * getRoot returns.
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

public final class ActReceiveTransferDetailLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView closeTransferIV;

    @NonNull
    public final LinearLayout reSendRemindLayout;

    @NonNull
    public final TextView receivePressTV;

    @NonNull
    public final LinearLayout receiveTipLayout;

    @NonNull
    public final LinearLayout receiveTransferLayout;

    @NonNull
    public final TextView refuseTransferTV;

    @NonNull
    public final LinearLayout resetHeadLayout;

    @NonNull
    public final TextView transferCreateAtTV;

    @NonNull
    public final TextView transferDetailMoneyTV;

    @NonNull
    public final TextView transferDetailTitleTV;

    @NonNull
    public final LinearLayout transferLayout;

    @NonNull
    public final TextView transferReceiveTV;

    @NonNull
    public final AppCompatImageView transferUserIV;

    /**
     * Private, so the only way to get an instance is bind, after every lookup has succeeded.
     */
    private ActReceiveTransferDetailLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView closeTransferIV, @NonNull LinearLayout reSendRemindLayout,
            @NonNull TextView receivePressTV, @NonNull LinearLayout receiveTipLayout,
            @NonNull LinearLayout receiveTransferLayout, @NonNull TextView refuseTransferTV,
            @NonNull LinearLayout resetHeadLayout, @NonNull TextView transferCreateAtTV,
            @NonNull TextView transferDetailMoneyTV, @NonNull TextView transferDetailTitleTV,
            @NonNull LinearLayout transferLayout, @NonNull TextView transferReceiveTV,
            @NonNull AppCompatImageView transferUserIV) {
        this.rootView = rootView;
        this.closeTransferIV = closeTransferIV;
        this.reSendRemindLayout = reSendRemindLayout;
        this.receivePressTV = receivePressTV;
        this.receiveTipLayout = receiveTipLayout;
        this.receiveTransferLayout = receiveTransferLayout;
        this.refuseTransferTV = refuseTransferTV;
        this.resetHeadLayout = resetHeadLayout;
        this.transferCreateAtTV = transferCreateAtTV;
        this.transferDetailMoneyTV = transferDetailMoneyTV;
        this.transferDetailTitleTV = transferDetailTitleTV;
        this.transferLayout = transferLayout;
        this.transferReceiveTV = transferReceiveTV;
        this.transferUserIV = transferUserIV;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent: the root gets no layout params from a container and is not attached
     * anywhere.
     */
    @NonNull
    public static ActReceiveTransferDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActReceiveTransferDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false here and the view is added below by hand. The call
        // therefore returns the layout's own root rather than the parent, while a given parent
        // still supplies layout params.
        View root = inflater.inflate(R.layout.act_receive_transfer_detail_layout, parent, false);
        // parent may be null only when attachToParent is false; otherwise addView is called on
        // null and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works through the views in field order; id is set before each lookup, so a break leaves it
     * holding the first missing view's id. Example: if receiveTipLayout is absent, the first three
     * lookups pass, the fourth returns null, id stays R.id.receiveTipLayout, and the exception
     * names that entry.
     */
    @NonNull
    public static ActReceiveTransferDetailLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block by break skips the return and falls through to the exception;
        // completing it returns the binding first.
        missingId: {
            id = R.id.closeTransferIV;
            AppCompatImageView closeTransferIV = ViewBindings.findChildViewById(rootView, id);
            if (closeTransferIV == null) {
                break missingId;
            }

            id = R.id.reSendRemindLayout;
            LinearLayout reSendRemindLayout = ViewBindings.findChildViewById(rootView, id);
            if (reSendRemindLayout == null) {
                break missingId;
            }

            id = R.id.receivePressTV;
            TextView receivePressTV = ViewBindings.findChildViewById(rootView, id);
            if (receivePressTV == null) {
                break missingId;
            }

            id = R.id.receiveTipLayout;
            LinearLayout receiveTipLayout = ViewBindings.findChildViewById(rootView, id);
            if (receiveTipLayout == null) {
                break missingId;
            }

            id = R.id.receiveTransferLayout;
            LinearLayout receiveTransferLayout = ViewBindings.findChildViewById(rootView, id);
            if (receiveTransferLayout == null) {
                break missingId;
            }

            id = R.id.refuseTransferTV;
            TextView refuseTransferTV = ViewBindings.findChildViewById(rootView, id);
            if (refuseTransferTV == null) {
                break missingId;
            }

            id = R.id.resetHeadLayout;
            LinearLayout resetHeadLayout = ViewBindings.findChildViewById(rootView, id);
            if (resetHeadLayout == null) {
                break missingId;
            }

            id = R.id.transferCreateAtTV;
            TextView transferCreateAtTV = ViewBindings.findChildViewById(rootView, id);
            if (transferCreateAtTV == null) {
                break missingId;
            }

            id = R.id.transferDetailMoneyTV;
            TextView transferDetailMoneyTV = ViewBindings.findChildViewById(rootView, id);
            if (transferDetailMoneyTV == null) {
                break missingId;
            }

            id = R.id.transferDetailTitleTV;
            TextView transferDetailTitleTV = ViewBindings.findChildViewById(rootView, id);
            if (transferDetailTitleTV == null) {
                break missingId;
            }

            // No lookup for this field: the root serves as transferLayout, so a root that is not a
            // LinearLayout fails with ClassCastException rather than the missing-view message.
            LinearLayout transferLayout = (LinearLayout) rootView;

            id = R.id.transferReceiveTV;
            TextView transferReceiveTV = ViewBindings.findChildViewById(rootView, id);
            if (transferReceiveTV == null) {
                break missingId;
            }

            id = R.id.transferUserIV;
            AppCompatImageView transferUserIV = ViewBindings.findChildViewById(rootView, id);
            if (transferUserIV == null) {
                break missingId;
            }

            // The root goes in twice, as rootView and as transferLayout.
            return new ActReceiveTransferDetailLayoutBinding((LinearLayout) rootView, closeTransferIV,
                    reSendRemindLayout, receivePressTV, receiveTipLayout, receiveTransferLayout,
                    refuseTransferTV, resetHeadLayout, transferCreateAtTV, transferDetailMoneyTV,
                    transferDetailTitleTV, transferLayout, transferReceiveTV, transferUserIV);
        }
        // Reached only by a break; getResourceName turns the int id into its full
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
