/*
 * Binds the frag_resend_transfer_dialog layout's four text views to typed fields under a
 * LinearLayout root. Inflation hands the tree to bind, which throws NullPointerException naming
 * the first absent view, so every field of a returned binding is non-null.
 */
package cn.telrenix.im.transfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telrenix.im.transfer.R;

public final class FragResendTransferDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView receiveDescribeTV;

    @NonNull
    public final TextView receiveTitleTV;

    @NonNull
    public final TextView resendCancelTV;

    @NonNull
    public final TextView resendConfirmTV;

    /**
     * Only bind builds instances, after all four lookups succeed.
     */
    private FragResendTransferDialogBinding(@NonNull LinearLayout rootView,
            @NonNull TextView receiveDescribeTV, @NonNull TextView receiveTitleTV,
            @NonNull TextView resendCancelTV, @NonNull TextView resendConfirmTV) {
        this.rootView = rootView;
        this.receiveDescribeTV = receiveDescribeTV;
        this.receiveTitleTV = receiveTitleTV;
        this.resendCancelTV = resendCancelTV;
        this.resendConfirmTV = resendConfirmTV;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent: the root is not attached and gets no container layout params.
     */
    @NonNull
    public static FragResendTransferDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragResendTransferDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned view is the dialog layout's own root. It is
        // added to parent below only when asked, and parent must then be non-null.
        View root = inflater.inflate(R.layout.frag_resend_transfer_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is assigned before each lookup, so a break leaves it on the missing view. Example: if
     * only resendConfirmTV is absent, three lookups pass and the exception names resendConfirmTV.
     */
    @NonNull
    public static FragResendTransferDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.receiveDescribeTV;
            TextView receiveDescribeTV = ViewBindings.findChildViewById(rootView, id);
            if (receiveDescribeTV == null) {
                break missingId;
            }

            id = R.id.receiveTitleTV;
            TextView receiveTitleTV = ViewBindings.findChildViewById(rootView, id);
            if (receiveTitleTV == null) {
                break missingId;
            }

            id = R.id.resendCancelTV;
            TextView resendCancelTV = ViewBindings.findChildViewById(rootView, id);
            if (resendCancelTV == null) {
                break missingId;
            }

            id = R.id.resendConfirmTV;
            TextView resendConfirmTV = ViewBindings.findChildViewById(rootView, id);
            if (resendConfirmTV == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new FragResendTransferDialogBinding((LinearLayout) rootView, receiveDescribeTV,
                    receiveTitleTV, resendCancelTV, resendConfirmTV);
        }
        // Reached only by a break out of the labeled block; the message uses the missing id's full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
