/*
 * Collects the views of the act_login_layout resource into typed fields under a RelativeLayout
 * root. inflate builds the layout and forwards the new root to bind. bind resolves twenty-three
 * child views by id in a fixed order, then takes mainView from the root itself. If any lookup
 * returns null, bind stops at once and throws with that id's resource name, so a returned binding
 * has every field set. The private root and mainView always refer to the view that was passed to
 * bind.
 */
package com.chat.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.login.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import org.telegram.ui.Components.RLottieImageView;

public final class ActLoginLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * checkBox and checkbox differ only in letter case, and each has its own id and its own view.
   * This field is the platform android.widget.CheckBox, the same type as userNamePwdCheckBox.
   */
  @NonNull
  public final CheckBox checkBox;

  /**
   * Written fully qualified because the simple name CheckBox in this file already means the
   * platform class imported above.
   */
  @NonNull
  public final com.chat.base.ui.components.CheckBox checkbox;

  @NonNull
  public final LinearLayout chooseCodeTv;

  @NonNull
  public final TextView codeLoginTv;

  @NonNull
  public final TextView codeTv;

  @NonNull
  public final TextView forgetPwdTv;

  /**
   * Typed as RLottieImageView, so the view under R.id.ivLogo in this layout must be that class or
   * a subclass of it.
   */
  @NonNull
  public final RLottieImageView ivLogo;

  @NonNull
  public final LinearLayout llyContent;

  @NonNull
  public final LinearLayout llyLoginPhonePwd;

  @NonNull
  public final LinearLayout llyLoginUserNamePwd;

  @NonNull
  public final MaterialButton loginBtn;

  @NonNull
  public final TextView loginTitleTv;

  /**
   * Not found by a child lookup. bind assigns the root view itself here, so this is the same
   * object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout mainView;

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
  public final TextView registerTv;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView userAgreementTv;

  @NonNull
  public final CheckBox userNamePwdCheckBox;

  @NonNull
  public final AppCompatEditText userPwdEt;

  @NonNull
  public final AppCompatEditText usernameEt;

  /**
   * Private so that instances come only from bind, which has already null-checked each of the
   * twenty-five arguments.
   */
  private ActLoginLayoutBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkBox,
      @NonNull com.chat.base.ui.components.CheckBox checkbox, @NonNull LinearLayout chooseCodeTv,
      @NonNull TextView codeLoginTv, @NonNull TextView codeTv, @NonNull TextView forgetPwdTv,
      @NonNull RLottieImageView ivLogo, @NonNull LinearLayout llyContent,
      @NonNull LinearLayout llyLoginPhonePwd, @NonNull LinearLayout llyLoginUserNamePwd,
      @NonNull MaterialButton loginBtn, @NonNull TextView loginTitleTv,
      @NonNull RelativeLayout mainView, @NonNull TextView myTv, @NonNull FrameLayout otherView,
      @NonNull AppCompatEditText phoneEt, @NonNull TextView privacyPolicyTv,
      @NonNull AppCompatEditText pwdEt, @NonNull TextView registerTv,
      @NonNull TabLayout tabLayout, @NonNull TextView userAgreementTv,
      @NonNull CheckBox userNamePwdCheckBox, @NonNull AppCompatEditText userPwdEt,
      @NonNull AppCompatEditText usernameEt) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.checkbox = checkbox;
    this.chooseCodeTv = chooseCodeTv;
    this.codeLoginTv = codeLoginTv;
    this.codeTv = codeTv;
    this.forgetPwdTv = forgetPwdTv;
    this.ivLogo = ivLogo;
    this.llyContent = llyContent;
    this.llyLoginPhonePwd = llyLoginPhonePwd;
    this.llyLoginUserNamePwd = llyLoginUserNamePwd;
    this.loginBtn = loginBtn;
    this.loginTitleTv = loginTitleTv;
    this.mainView = mainView;
    this.myTv = myTv;
    this.otherView = otherView;
    this.phoneEt = phoneEt;
    this.privacyPolicyTv = privacyPolicyTv;
    this.pwdEt = pwdEt;
    this.registerTv = registerTv;
    this.tabLayout = tabLayout;
    this.userAgreementTv = userAgreementTv;
    this.userNamePwdCheckBox = userNamePwdCheckBox;
    this.userPwdEt = userPwdEt;
    this.usernameEt = usernameEt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view given to bind, which holds every bound child.
    return rootView;
  }

  @NonNull
  public static ActLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached to anything yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the layout root rather than parent. parent
    // is still used for layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.act_login_layout, parent, false);
    // Attaching by hand needs parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLoginLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out of this labelled block with id holding the id that was tried
    // last. The code after the block turns that id into the error message.
    missingId: {
      // checkBox is looked up before checkbox, so if both ids are absent from the tree, the error
      // names checkBox.
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.checkbox;
      // The declared type fixes the generic return type of findChildViewById. The view found under
      // R.id.checkbox must therefore be this component class, or this assignment throws
      // ClassCastException.
      com.chat.base.ui.components.CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.chooseCodeTv;
      LinearLayout chooseCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (chooseCodeTv == null) {
        break missingId;
      }

      id = R.id.codeLoginTv;
      TextView codeLoginTv = ViewBindings.findChildViewById(rootView, id);
      if (codeLoginTv == null) {
        break missingId;
      }

      id = R.id.codeTv;
      TextView codeTv = ViewBindings.findChildViewById(rootView, id);
      if (codeTv == null) {
        break missingId;
      }

      id = R.id.forgetPwdTv;
      TextView forgetPwdTv = ViewBindings.findChildViewById(rootView, id);
      if (forgetPwdTv == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      RLottieImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.llyContent;
      LinearLayout llyContent = ViewBindings.findChildViewById(rootView, id);
      if (llyContent == null) {
        break missingId;
      }

      id = R.id.llyLoginPhonePwd;
      LinearLayout llyLoginPhonePwd = ViewBindings.findChildViewById(rootView, id);
      if (llyLoginPhonePwd == null) {
        break missingId;
      }

      id = R.id.llyLoginUserNamePwd;
      LinearLayout llyLoginUserNamePwd = ViewBindings.findChildViewById(rootView, id);
      if (llyLoginUserNamePwd == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      MaterialButton loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.loginTitleTv;
      TextView loginTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (loginTitleTv == null) {
        break missingId;
      }

      // The root is used as mainView without a lookup, and id keeps the previous value. A root
      // that is not a RelativeLayout throws ClassCastException here, not the missing-view error.
      RelativeLayout mainView = (RelativeLayout) rootView;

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

      id = R.id.registerTv;
      TextView registerTv = ViewBindings.findChildViewById(rootView, id);
      if (registerTv == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // Returned as a TabLayout, so the layout has to place a Material TabLayout under this id.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.userAgreementTv;
      TextView userAgreementTv = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementTv == null) {
        break missingId;
      }

      id = R.id.userNamePwdCheckBox;
      CheckBox userNamePwdCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (userNamePwdCheckBox == null) {
        break missingId;
      }

      id = R.id.userPwdEt;
      AppCompatEditText userPwdEt = ViewBindings.findChildViewById(rootView, id);
      if (userPwdEt == null) {
        break missingId;
      }

      id = R.id.usernameEt;
      AppCompatEditText usernameEt = ViewBindings.findChildViewById(rootView, id);
      if (usernameEt == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeed. The root is cast again for the
      // private rootView field, so it and mainView end up as one object.
      return new ActLoginLayoutBinding((RelativeLayout) rootView, checkBox, checkbox, chooseCodeTv,
          codeLoginTv, codeTv, forgetPwdTv, ivLogo, llyContent, llyLoginPhonePwd,
          llyLoginUserNamePwd, loginBtn, loginTitleTv, mainView, myTv, otherView, phoneEt,
          privacyPolicyTv, pwdEt, registerTv, tabLayout, userAgreementTv, userNamePwdCheckBox,
          userPwdEt, usernameEt);
    }
    // getResourceName gives the id in package:type/entry form, which identifies the missing view
    // more clearly than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a binding with a null field is never returned to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
