/*
 * Binds the act_input_wallet_pay_pwd_layout tree: inflate builds it, and bind looks up two
 * TextViews and a NumPwdView under the LinearLayout root, in that order. It returns the binding
 * only when all three are found and otherwise throws with the first missing id.
 */
package com.chat.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.base.views.pwdview.NumPwdView;
import com.chat.uikit.R;

public final class ActInputWalletPayPwdLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView forgetPwdTv;

    @NonNull
    public final TextView payPwdTv;

    @NonNull
    public final NumPwdView pwdView;

    /**
     * Only bind calls this; forgetPwdTv and payPwdTv share a type, so their order must match that
     * call.
     */
    private ActInputWalletPayPwdLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView forgetPwdTv,
                                              @NonNull TextView payPwdTv, @NonNull NumPwdView pwdView) {
        this.rootView = rootView;
        this.forgetPwdTv = forgetPwdTv;
        this.payPwdTv = payPwdTv;
        this.pwdView = pwdView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActInputWalletPayPwdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActInputWalletPayPwdLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the LinearLayout root, not the parent, is returned and
        // handed to bind.
        View root = inflater.inflate(R.layout.act_input_wallet_pay_pwd_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActInputWalletPayPwdLayoutBinding bind(@NonNull View rootView) {
        // Each lookup stores its id so a missing view can be reported by name.
        int id;
        // Breaking out skips the return below; for example, an absent pwdView leaves id set to the
        // pwdView id, and that name ends up in the message.
        missingId: {
            id = R.id.forgetPwdTv;
            TextView forgetPwdTv = ViewBindings.findChildViewById(rootView, id);
            if (forgetPwdTv == null) {
                break missingId;
            }

            id = R.id.payPwdTv;
            TextView payPwdTv = ViewBindings.findChildViewById(rootView, id);
            if (payPwdTv == null) {
                break missingId;
            }

            id = R.id.pwdView;
            NumPwdView pwdView = ViewBindings.findChildViewById(rootView, id);
            if (pwdView == null) {
                break missingId;
            }

            return new ActInputWalletPayPwdLayoutBinding((LinearLayout) rootView, forgetPwdTv, payPwdTv, pwdView);
        }
        // Resolves the stored id to its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
