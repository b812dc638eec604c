/*
 * Holds typed references to the views of the reset-login-password screen, so callers skip their
 * own id lookups. inflate inflates R.layout.act_reset_login_pwd_layout and forwards the new root
 * to bind, and bind can also be called on a tree that already exists. bind resolves the fifteen
 * required views in a fixed order, throws an exception naming the first one that is absent, and
 * otherwise hands them all to the private constructor with the root cast to RelativeLayout.
 */
package com.chat.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.login.R;
import com.google.android.material.button.MaterialButton;

public final class ActResetLoginPwdLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView backIv;

    @NonNull
    public final LinearLayout chooseCodeTv;

    @NonNull
    public final TextView codeTv;

    /**
     * Both checkbox fields here use the platform android.widget.CheckBox imported by simple name,
     * unlike the registration binding in this document, which uses the base components type.
     */
    @NonNull
    public final CheckBox confirmPwdCheckBox;

    @NonNull
    public final AppCompatEditText confirmPwdEt;

    @NonNull
    public final MaterialButton getVerCodeBtn;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final AppCompatEditText nameEt;

    @NonNull
    public final CheckBox pwdCheckBox;

    @NonNull
    public final AppCompatEditText pwdEt;

    @NonNull
    public final TextView registerAppTv;

    @NonNull
    public final LinearLayout resetHeadLayout;

    @NonNull
    public final TextView resetLoginPwdTv;

    @NonNull
    public final MaterialButton sureBtn;

    @NonNull
    public final AppCompatEditText verfiEt;

    /**
     * Reached only from bind after all fifteen lookups have succeeded, so every field is non-null
     * once this returns.
     */
    private ActResetLoginPwdLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView backIv, @NonNull LinearLayout chooseCodeTv,
            @NonNull TextView codeTv, @NonNull CheckBox confirmPwdCheckBox,
            @NonNull AppCompatEditText confirmPwdEt, @NonNull MaterialButton getVerCodeBtn,
            @NonNull AppCompatImageView ivLogo, @NonNull AppCompatEditText nameEt,
            @NonNull CheckBox pwdCheckBox, @NonNull AppCompatEditText pwdEt,
            @NonNull TextView registerAppTv, @NonNull LinearLayout resetHeadLayout,
            @NonNull TextView resetLoginPwdTv, @NonNull MaterialButton sureBtn,
            @NonNull AppCompatEditText verfiEt) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.chooseCodeTv = chooseCodeTv;
        this.codeTv = codeTv;
        this.confirmPwdCheckBox = confirmPwdCheckBox;
        this.confirmPwdEt = confirmPwdEt;
        this.getVerCodeBtn = getVerCodeBtn;
        this.ivLogo = ivLogo;
        this.nameEt = nameEt;
        this.pwdCheckBox = pwdCheckBox;
        this.pwdEt = pwdEt;
        this.registerAppTv = registerAppTv;
        this.resetHeadLayout = resetHeadLayout;
        this.resetLoginPwdTv = resetLoginPwdTv;
        this.sureBtn = sureBtn;
        this.verfiEt = verfiEt;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout that bind cast the root view to, narrowing the plain View
        // type declared by ViewBinding.
        return rootView;
    }

    @NonNull
    public static ActResetLoginPwdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the root's layout attributes produce no
        // layout params until the caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActResetLoginPwdLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never delegated to the inflater; passing parent only shapes the root's
        // layout params, and addView below does the attaching.
        View root = inflater.inflate(R.layout.act_reset_login_pwd_layout, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fails on the first of the fifteen ids, in field order, that has no matching view beneath
     * rootView, even if later ones are also missing.
     */
    @NonNull
    public static ActResetLoginPwdLayoutBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        // Every null check breaks out of this block with id set to the failing id; a successful
        // run returns inside it, so falling past the block always means failure.
        missingId: {
            id = R.id.backIv;
            AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.chooseCodeTv;
            LinearLayout chooseCodeTv = ViewBindings.findChildViewById(rootView, id);
            if (chooseCodeTv == null) {
                break missingId;
            }

            id = R.id.codeTv;
            TextView codeTv = ViewBindings.findChildViewById(rootView, id);
            if (codeTv == null) {
                break missingId;
            }

            id = R.id.confirmPwdCheckBox;
            // The generic result is cast to CheckBox when assigned, so a view of another class
            // under this id raises ClassCastException rather than being reported as missing.
            CheckBox confirmPwdCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (confirmPwdCheckBox == null) {
                break missingId;
            }

            id = R.id.confirmPwdEt;
            AppCompatEditText confirmPwdEt = ViewBindings.findChildViewById(rootView, id);
            if (confirmPwdEt == null) {
                break missingId;
            }

            id = R.id.getVerCodeBtn;
            MaterialButton getVerCodeBtn = ViewBindings.findChildViewById(rootView, id);
            if (getVerCodeBtn == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.nameEt;
            AppCompatEditText nameEt = ViewBindings.findChildViewById(rootView, id);
            if (nameEt == null) {
                break missingId;
            }

            id = R.id.pwdCheckBox;
            CheckBox pwdCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (pwdCheckBox == null) {
                break missingId;
            }

            id = R.id.pwdEt;
            AppCompatEditText pwdEt = ViewBindings.findChildViewById(rootView, id);
            if (pwdEt == null) {
                break missingId;
            }

            id = R.id.registerAppTv;
            TextView registerAppTv = ViewBindings.findChildViewById(rootView, id);
            if (registerAppTv == null) {
                break missingId;
            }

            id = R.id.resetHeadLayout;
            LinearLayout resetHeadLayout = ViewBindings.findChildViewById(rootView, id);
            if (resetHeadLayout == null) {
                break missingId;
            }

            id = R.id.resetLoginPwdTv;
            TextView resetLoginPwdTv = ViewBindings.findChildViewById(rootView, id);
            if (resetLoginPwdTv == null) {
                break missingId;
            }

            id = R.id.sureBtn;
            MaterialButton sureBtn = ViewBindings.findChildViewById(rootView, id);
            if (sureBtn == null) {
                break missingId;
            }

            id = R.id.verfiEt;
            AppCompatEditText verfiEt = ViewBindings.findChildViewById(rootView, id);
            if (verfiEt == null) {
                break missingId;
            }

            // The root view must be a RelativeLayout; inflate guarantees this through its layout,
            // but a tree passed directly to bind that fails the cast throws ClassCastException
            // after all lookups succeed.
            return new ActResetLoginPwdLayoutBinding((RelativeLayout) rootView, backIv, chooseCodeTv,
                    codeTv, confirmPwdCheckBox, confirmPwdEt, getVerCodeBtn, ivLogo, nameEt,
                    pwdCheckBox, pwdEt, registerAppTv, resetHeadLayout, resetLoginPwdTv, sureBtn,
                    verfiEt);
        }
        // Resolves the failing id to its resource name so the message names the view; the caller
        // never receives a partly filled binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
