/*
 * Binds the act_send_transfer_layout tree, whose root must be a LinearLayout, to typed view
 * fields, among them an AppCompatEditText for the money input and a MaterialButton. The inflate
 * overloads hand the new tree to bind, which finds each child by id and raises
 * NullPointerException naming the first absent one. transferLayout is the root itself, not a
 * lookup.
 */
package cn.telrenix.im.transfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telrenix.im.transfer.R;

import com.google.android.material.button.MaterialButton;

public final class ActSendTransferLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView closeTransferIV;

    @NonNull
    public final AppCompatEditText inputTransferMoneyET;

    @NonNull
    public final LinearLayout resetHeadLayout;

    @NonNull
    public final MaterialButton submitBtn;

    @NonNull
    public final TextView transferDescribeTV;

    @NonNull
    public final LinearLayout transferLayout;

    @NonNull
    public final TextView transferShortNoTV;

    @NonNull
    public final AppCompatImageView transferUserIV;

    @NonNull
    public final TextView transferUserNameTV;

    /**
     * Only bind calls this, with every argument already checked.
     */
    private ActSendTransferLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView closeTransferIV, @NonNull AppCompatEditText inputTransferMoneyET,
            @NonNull LinearLayout resetHeadLayout, @NonNull MaterialButton submitBtn,
            @NonNull TextView transferDescribeTV, @NonNull LinearLayout transferLayout,
            @NonNull TextView transferShortNoTV, @NonNull AppCompatImageView transferUserIV,
            @NonNull TextView transferUserNameTV) {
        this.rootView = rootView;
        this.closeTransferIV = closeTransferIV;
        this.inputTransferMoneyET = inputTransferMoneyET;
        this.resetHeadLayout = resetHeadLayout;
        this.submitBtn = submitBtn;
        this.transferDescribeTV = transferDescribeTV;
        this.transferLayout = transferLayout;
        this.transferShortNoTV = transferShortNoTV;
        this.transferUserIV = transferUserIV;
        this.transferUserNameTV = transferUserNameTV;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and no attaching.
     */
    @NonNull
    public static ActSendTransferLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActSendTransferLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false keeps the returned view as the layout root, which
        // bind needs; attaching is done separately below.
        View root = inflater.inflate(R.layout.act_send_transfer_layout, parent, false);
        // A true flag with a null parent throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup first records its id so the exception below can name the missing view, and the
     * order of lookups decides which view is reported when several are absent. Example: with both
     * submitBtn and transferUserIV absent, only submitBtn is named.
     */
    @NonNull
    public static ActSendTransferLayoutBinding bind(@NonNull View rootView) {
        int id;
        // A break jumps past the return to the exception code.
        missingId: {
            id = R.id.closeTransferIV;
            AppCompatImageView closeTransferIV = ViewBindings.findChildViewById(rootView, id);
            if (closeTransferIV == null) {
                break missingId;
            }

            id = R.id.inputTransferMoneyET;
            AppCompatEditText inputTransferMoneyET = ViewBindings.findChildViewById(rootView, id);
            if (inputTransferMoneyET == null) {
                break missingId;
            }

            id = R.id.resetHeadLayout;
            LinearLayout resetHeadLayout = ViewBindings.findChildViewById(rootView, id);
            if (resetHeadLayout == null) {
                break missingId;
            }

            id = R.id.submitBtn;
            MaterialButton submitBtn = ViewBindings.findChildViewById(rootView, id);
            if (submitBtn == null) {
                break missingId;
            }

            id = R.id.transferDescribeTV;
            TextView transferDescribeTV = ViewBindings.findChildViewById(rootView, id);
            if (transferDescribeTV == null) {
                break missingId;
            }

            // The root doubles as transferLayout; if the root is another view type, the cast
            // throws ClassCastException instead of the missing-view error.
            LinearLayout transferLayout = (LinearLayout) rootView;

            id = R.id.transferShortNoTV;
            TextView transferShortNoTV = ViewBindings.findChildViewById(rootView, id);
            if (transferShortNoTV == null) {
                break missingId;
            }

            id = R.id.transferUserIV;
            AppCompatImageView transferUserIV = ViewBindings.findChildViewById(rootView, id);
            if (transferUserIV == null) {
                break missingId;
            }

            id = R.id.transferUserNameTV;
            TextView transferUserNameTV = ViewBindings.findChildViewById(rootView, id);
            if (transferUserNameTV == null) {
                break missingId;
            }

            // Passes the root both as rootView and as transferLayout, so getRoot and that field
            // return the same object.
            return new ActSendTransferLayoutBinding((LinearLayout) rootView, closeTransferIV,
                    inputTransferMoneyET, resetHeadLayout, submitBtn, transferDescribeTV,
                    transferLayout, transferShortNoTV, transferUserIV, transferUserNameTV);
        }
        // Only reached after a break; getResourceName gives the id's full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
