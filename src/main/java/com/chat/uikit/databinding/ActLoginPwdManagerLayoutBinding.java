/*
 * Binds the act_login_pwd_manager_layout tree, whose LinearLayout root holds three
 * AppCompatEditText inputs, two MaterialButtons, a TextView and a LinearLayout. inflate creates
 * the tree and passes it to bind. bind finds all seven children in a fixed order and fails on the
 * first absent one, then the private constructor stores them for the binding's lifetime.
 */
package com.chat.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.uikit.R;
import com.google.android.material.button.MaterialButton;

public final class ActLoginPwdManagerLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as LinearLayout, not TextView, so it offers no TextView methods to callers.
     */
    @NonNull
    public final LinearLayout chooseCodeTv;

    @NonNull
    public final TextView codeTv;

    @NonNull
    public final MaterialButton getVerifyCodeBtn;

    @NonNull
    public final AppCompatEditText nameEt;

    @NonNull
    public final AppCompatEditText pwdEt;

    @NonNull
    public final MaterialButton sureBtn;

    @NonNull
    public final AppCompatEditText verfiEt;

    /**
     * Three parameters are AppCompatEditText and two are MaterialButton, so the argument order in
     * bind must match this list exactly; a swap would still compile.
     */
    private ActLoginPwdManagerLayoutBinding(@NonNull LinearLayout rootView,
                                            @NonNull LinearLayout chooseCodeTv, @NonNull TextView codeTv,
                                            @NonNull MaterialButton getVerifyCodeBtn, @NonNull AppCompatEditText nameEt,
                                            @NonNull AppCompatEditText pwdEt, @NonNull MaterialButton sureBtn,
                                            @NonNull AppCompatEditText verfiEt) {
        this.rootView = rootView;
        this.chooseCodeTv = chooseCodeTv;
        this.codeTv = codeTv;
        this.getVerifyCodeBtn = getVerifyCodeBtn;
        this.nameEt = nameEt;
        this.pwdEt = pwdEt;
        this.sureBtn = sureBtn;
        this.verfiEt = verfiEt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActLoginPwdManagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActLoginPwdManagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching and makes it return the inflated root,
        // which bind needs to cast to LinearLayout.
        View root = inflater.inflate(R.layout.act_login_pwd_manager_layout, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActLoginPwdManagerLayoutBinding bind(@NonNull View rootView) {
        // Each lookup stores its id so a missing view can be reported by name.
        int id;
        // The labeled block lets any failed lookup jump straight to the error code below; with
        // nameEt absent, chooseCodeTv, codeTv and getVerifyCodeBtn are found first and the
        // exception names nameEt.
        missingId: {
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

            id = R.id.getVerifyCodeBtn;
            MaterialButton getVerifyCodeBtn = ViewBindings.findChildViewById(rootView, id);
            if (getVerifyCodeBtn == null) {
                break missingId;
            }

            id = R.id.nameEt;
            AppCompatEditText nameEt = ViewBindings.findChildViewById(rootView, id);
            if (nameEt == null) {
                break missingId;
            }

            id = R.id.pwdEt;
            AppCompatEditText pwdEt = ViewBindings.findChildViewById(rootView, id);
            if (pwdEt == null) {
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

            // Reached only after all seven lookups returned a view.
            return new ActLoginPwdManagerLayoutBinding((LinearLayout) rootView, chooseCodeTv, codeTv,
                    getVerifyCodeBtn, nameEt, pwdEt, sureBtn, verfiEt);
        }
        // Uses the id left by the failing lookup to build the resource name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
