/*
 * Holds typed references to the views of the registration screen, so callers reach them without
 * their own id lookups. An instance comes either from inflate, which inflates
 * R.layout.act_register_layout and hands the new tree to bind, or from calling bind directly on a
 * tree that already exists. bind resolves each required view by id beneath the root in a fixed
 * order. If any is absent it throws an exception naming that view; otherwise it passes all of them
 * to the private constructor. The fields are final and set once, so a binding always refers to the
 * tree it was built from.
 */
package com.chat.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.base.ui.components.CheckBox;
import com.chat.login.R;
import com.google.android.material.button.MaterialButton;

/**
 * Instances are only created through bind, since the constructor is private, and every public
 * field is non-null in any instance that exists.
 */
public final class ActRegisterLayoutBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    /**
     * This is the CheckBox type from com.chat.base.ui.components, imported by its simple name,
     * which is why the next field must spell out android.widget.CheckBox in full.
     */
    @NonNull
    public final CheckBox authCheckBox;

    @NonNull
    public final android.widget.CheckBox checkBox;

    /**
     * Despite the Tv suffix this field is a LinearLayout, so TextView methods are not available on
     * it without a cast.
     */
    @NonNull
    public final LinearLayout chooseCodeTv;

    @NonNull
    public final TextView codeTv;

    @NonNull
    public final MaterialButton getVCodeBtn;

    @NonNull
    public final AppCompatEditText inviteCodeEt;

    @NonNull
    public final FrameLayout inviteCodeLay;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final TextView loginTv;

    @NonNull
    public final LinearLayout mainView;

    @NonNull
    public final TextView myTv;

    @NonNull
    public final FrameLayout otherView;

    @NonNull
    public final AppCompatEditText phoneEt;

    @NonNull
    public final TextView privacyPolicyTv;

    @NonNull
    public final AppCompatEditText pwdEt;

    @NonNull
    public final TextView registerAppTv;

    @NonNull
    public final AppCompatImageView registerBackIv;

    @NonNull
    public final MaterialButton registerBtn;

    @NonNull
    public final LinearLayout registerHeadLayout;

    @NonNull
    public final LinearLayout registerPhoneLay;

    @NonNull
    public final LinearLayout registerUsernameLay;

    @NonNull
    public final TextView userAgreementTv;

    @NonNull
    public final AppCompatEditText usernameEt;

    @NonNull
    public final AppCompatEditText verfiEt;

    /**
     * Only bind calls this, and only after every lookup has returned non-null, so the arguments
     * are not checked again here.
     */
    private ActRegisterLayoutBinding(@NonNull ScrollView rootView,
            @NonNull CheckBox authCheckBox, @NonNull android.widget.CheckBox checkBox,
            @NonNull LinearLayout chooseCodeTv, @NonNull TextView codeTv,
            @NonNull MaterialButton getVCodeBtn, @NonNull AppCompatEditText inviteCodeEt,
            @NonNull FrameLayout inviteCodeLay, @NonNull AppCompatImageView ivLogo,
            @NonNull TextView loginTv, @NonNull LinearLayout mainView, @NonNull TextView myTv,
            @NonNull FrameLayout otherView, @NonNull AppCompatEditText phoneEt,
            @NonNull TextView privacyPolicyTv, @NonNull AppCompatEditText pwdEt,
            @NonNull TextView registerAppTv, @NonNull AppCompatImageView registerBackIv,
            @NonNull MaterialButton registerBtn, @NonNull LinearLayout registerHeadLayout,
            @NonNull LinearLayout registerPhoneLay, @NonNull LinearLayout registerUsernameLay,
            @NonNull TextView userAgreementTv, @NonNull AppCompatEditText usernameEt,
            @NonNull AppCompatEditText verfiEt) {
        this.rootView = rootView;
        this.authCheckBox = authCheckBox;
        this.checkBox = checkBox;
        this.chooseCodeTv = chooseCodeTv;
        this.codeTv = codeTv;
        this.getVCodeBtn = getVCodeBtn;
        this.inviteCodeEt = inviteCodeEt;
        this.inviteCodeLay = inviteCodeLay;
        this.ivLogo = ivLogo;
        this.loginTv = loginTv;
        this.mainView = mainView;
        this.myTv = myTv;
        this.otherView = otherView;
        this.phoneEt = phoneEt;
        this.privacyPolicyTv = privacyPolicyTv;
        this.pwdEt = pwdEt;
        this.registerAppTv = registerAppTv;
        this.registerBackIv = registerBackIv;
        this.registerBtn = registerBtn;
        this.registerHeadLayout = registerHeadLayout;
        this.registerPhoneLay = registerPhoneLay;
        this.registerUsernameLay = registerUsernameLay;
        this.userAgreementTv = userAgreementTv;
        this.usernameEt = usernameEt;
        this.verfiEt = verfiEt;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // The root is typed as ScrollView because bind casts the root view to that type before
        // constructing the binding.
        return rootView;
    }

    @NonNull
    public static ActRegisterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params for, so the root
        // element's layout attributes are not turned into params on the returned view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActRegisterLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; parent is still passed so the root gets
        // layout params suited to that parent type, and attaching happens separately below.
        View root = inflater.inflate(R.layout.act_register_layout, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException if any of the 24 required views is missing; because lookups run
     * in a fixed order, only the first missing one is named even when several are absent.
     */
    @NonNull
    public static ActRegisterLayoutBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        // The labeled block gives a single failure exit: a null lookup breaks out with id still
        // holding the failing id, and success returns from inside the block, so the code after it
        // only runs on failure.
        missingId: {
            id = R.id.authCheckBox;
            // findChildViewById has a generic return, so the result is cast to the declared local
            // type at assignment; a view of the wrong class under this id throws
            // ClassCastException here rather than yielding null.
            CheckBox authCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (authCheckBox == null) {
                break missingId;
            }

            id = R.id.checkBox;
            android.widget.CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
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

            id = R.id.getVCodeBtn;
            MaterialButton getVCodeBtn = ViewBindings.findChildViewById(rootView, id);
            if (getVCodeBtn == null) {
                break missingId;
            }

            id = R.id.inviteCodeEt;
            // The invite code field and its container below are both required, so hiding them must
            // be done through visibility rather than by removing them from the layout.
            AppCompatEditText inviteCodeEt = ViewBindings.findChildViewById(rootView, id);
            if (inviteCodeEt == null) {
                break missingId;
            }

            id = R.id.inviteCodeLay;
            FrameLayout inviteCodeLay = ViewBindings.findChildViewById(rootView, id);
            if (inviteCodeLay == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.loginTv;
            TextView loginTv = ViewBindings.findChildViewById(rootView, id);
            if (loginTv == null) {
                break missingId;
            }

            id = R.id.mainView;
            LinearLayout mainView = ViewBindings.findChildViewById(rootView, id);
            if (mainView == null) {
                break missingId;
            }

            id = R.id.myTv;
            TextView myTv = ViewBindings.findChildViewById(rootView, id);
            if (myTv == null) {
                break missingId;
            }

            id = R.id.otherView;
            FrameLayout otherView = ViewBindings.findChildViewById(rootView, id);
            if (otherView == null) {
                break missingId;
            }

            id = R.id.phoneEt;
            AppCompatEditText phoneEt = ViewBindings.findChildViewById(rootView, id);
            if (phoneEt == null) {
                break missingId;
            }

            id = R.id.privacyPolicyTv;
            TextView privacyPolicyTv = ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicyTv == null) {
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

            id = R.id.registerBackIv;
            AppCompatImageView registerBackIv = ViewBindings.findChildViewById(rootView, id);
            if (registerBackIv == null) {
                break missingId;
            }

            id = R.id.registerBtn;
            MaterialButton registerBtn = ViewBindings.findChildViewById(rootView, id);
            if (registerBtn == null) {
                break missingId;
            }

            id = R.id.registerHeadLayout;
            LinearLayout registerHeadLayout = ViewBindings.findChildViewById(rootView, id);
            if (registerHeadLayout == null) {
                break missingId;
            }

            id = R.id.registerPhoneLay;
            LinearLayout registerPhoneLay = ViewBindings.findChildViewById(rootView, id);
            if (registerPhoneLay == null) {
                break missingId;
            }

            id = R.id.registerUsernameLay;
            LinearLayout registerUsernameLay = ViewBindings.findChildViewById(rootView, id);
            if (registerUsernameLay == null) {
                break missingId;
            }

            id = R.id.userAgreementTv;
            TextView userAgreementTv = ViewBindings.findChildViewById(rootView, id);
            if (userAgreementTv == null) {
                break missingId;
            }

            id = R.id.usernameEt;
            AppCompatEditText usernameEt = ViewBindings.findChildViewById(rootView, id);
            if (usernameEt == null) {
                break missingId;
            }

            id = R.id.verfiEt;
            AppCompatEditText verfiEt = ViewBindings.findChildViewById(rootView, id);
            if (verfiEt == null) {
                break missingId;
            }

            // The cast requires the tree's root to be a ScrollView; inflate meets this through its
            // own layout, but a tree passed straight to bind can throw ClassCastException here
            // even after every lookup succeeded.
            return new ActRegisterLayoutBinding((ScrollView) rootView, authCheckBox, checkBox,
                    chooseCodeTv, codeTv, getVCodeBtn, inviteCodeEt, inviteCodeLay, ivLogo, loginTv,
                    mainView, myTv, otherView, phoneEt, privacyPolicyTv, pwdEt, registerAppTv,
                    registerBackIv, registerBtn, registerHeadLayout, registerPhoneLay,
                    registerUsernameLay, userAgreementTv, usernameEt, verfiEt);
        }
        // getResourceName turns the integer id into its package:type/entry form, such as one
        // ending in id/phoneEt, so the message names the view instead of showing a number.
        String missingId = rootView.getResources().getResourceName(id);
        // No partial binding is ever returned; a missing view always ends in this exception with
        // the resolved name appended.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
