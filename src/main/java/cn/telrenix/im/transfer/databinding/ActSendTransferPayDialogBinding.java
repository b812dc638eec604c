/*
 * Binds the act_send_transfer_pay_dialog layout, whose root must be a LinearLayout, to typed
 * fields, including a PassWordLayout from the base views package. Unlike the bindings that reuse
 * their root, every field here is a looked-up child. bind fails with NullPointerException naming
 * the first id that cannot be found.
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

import com.chat.base.views.password.PassWordLayout;

public final class ActSendTransferPayDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView closePayIV;

    @NonNull
    public final LinearLayout passLay;

    @NonNull
    public final PassWordLayout passLayout;

    @NonNull
    public final TextView payMoneyTV;

    @NonNull
    public final LinearLayout selectLayout;

    /**
     * Reached only from bind, once all five child views are found.
     */
    private ActSendTransferPayDialogBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView closePayIV, @NonNull LinearLayout passLay,
            @NonNull PassWordLayout passLayout, @NonNull TextView payMoneyTV,
            @NonNull LinearLayout selectLayout) {
        this.rootView = rootView;
        this.closePayIV = closePayIV;
        this.passLay = passLay;
        this.passLayout = passLayout;
        this.payMoneyTV = payMoneyTV;
        this.selectLayout = selectLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent: the root is neither attached nor given a container's layout params.
     */
    @NonNull
    public static ActSendTransferPayDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActSendTransferPayDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so root is always the layout's own top view. It is added to
        // parent below only on request, and parent must then be non-null.
        View root = inflater.inflate(R.layout.act_send_transfer_pay_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order and id is updated before each, so after a break id names the
     * first missing view. passLay and passLayout are distinct ids, and a missing one is reported
     * by its own name.
     */
    @NonNull
    public static ActSendTransferPayDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.closePayIV;
            AppCompatImageView closePayIV = ViewBindings.findChildViewById(rootView, id);
            if (closePayIV == null) {
                break missingId;
            }

            id = R.id.passLay;
            LinearLayout passLay = ViewBindings.findChildViewById(rootView, id);
            if (passLay == null) {
                break missingId;
            }

            id = R.id.passLayout;
            PassWordLayout passLayout = ViewBindings.findChildViewById(rootView, id);
            if (passLayout == null) {
                break missingId;
            }

            id = R.id.payMoneyTV;
            TextView payMoneyTV = ViewBindings.findChildViewById(rootView, id);
            if (payMoneyTV == null) {
                break missingId;
            }

            id = R.id.selectLayout;
            LinearLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectLayout == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; otherwise
            // ClassCastException is thrown instead.
            return new ActSendTransferPayDialogBinding((LinearLayout) rootView, closePayIV,
                    passLay, passLayout, payMoneyTV, selectLayout);
        }
        // Only a break reaches here; the message carries the missing id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
