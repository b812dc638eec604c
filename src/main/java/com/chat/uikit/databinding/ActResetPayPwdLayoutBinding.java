/*
 * Gives typed access to the views of R.layout.act_reset_pay_pwd_layout through final fields, so
 * callers need no findViewById calls of their own. An instance comes from either inflate method or
 * from bind on a hierarchy that is already inflated. Both inflate methods end in bind. bind looks
 * up every required child id and either builds the binding or throws, naming the first id it could
 * not find. The binding only holds references into the inflated hierarchy, and the root of that
 * hierarchy must be a LinearLayout.
 */
package com.chat.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.uikit.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public final class ActResetPayPwdLayoutBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, so the root is reached with its LinearLayout type
   * and not through another public field.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with this id must be a LinearLayout. bind casts the generic result of
   * findChildViewById on assignment, so any other view class in the layout fails there with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout chooseCodeTv;

  @NonNull
  public final TextView codeTv;

  @NonNull
  public final MaterialButton getVCodeBtn;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final LinearLayout llyResetPayPwdNamePwd;

  @NonNull
  public final LinearLayout llyResetPayPwdVerify;

  @NonNull
  public final AppCompatEditText phoneEt;

  @NonNull
  public final MaterialButton sureBtn;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CheckBox userNamePwdCheckBox;

  @NonNull
  public final AppCompatEditText userPwdEt;

  @NonNull
  public final AppCompatEditText usernameEt;

  @NonNull
  public final AppCompatEditText verifyEt;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling this.
   */
  private ActResetPayPwdLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chooseCodeTv, @NonNull TextView codeTv,
      @NonNull MaterialButton getVCodeBtn, @NonNull TextView hintTv,
      @NonNull LinearLayout llyResetPayPwdNamePwd, @NonNull LinearLayout llyResetPayPwdVerify,
      @NonNull AppCompatEditText phoneEt, @NonNull MaterialButton sureBtn,
      @NonNull TabLayout tabLayout, @NonNull CheckBox userNamePwdCheckBox,
      @NonNull AppCompatEditText userPwdEt, @NonNull AppCompatEditText usernameEt,
      @NonNull AppCompatEditText verifyEt) {
    this.rootView = rootView;
    this.chooseCodeTv = chooseCodeTv;
    this.codeTv = codeTv;
    this.getVCodeBtn = getVCodeBtn;
    this.hintTv = hintTv;
    this.llyResetPayPwdNamePwd = llyResetPayPwdNamePwd;
    this.llyResetPayPwdVerify = llyResetPayPwdVerify;
    this.phoneEt = phoneEt;
    this.sureBtn = sureBtn;
    this.tabLayout = tabLayout;
    this.userNamePwdCheckBox = userNamePwdCheckBox;
    this.userPwdEt = userPwdEt;
    this.usernameEt = usernameEt;
    this.verifyEt = verifyEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that bind received and cast, so this is the view to hand to
    // setContentView or to add to a container.
    return rootView;
  }

  @NonNull
  public static ActResetPayPwdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root gets no LayoutParams from a
    // parent and stays detached until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActResetPayPwdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root and not the parent. A
    // non-null parent still supplies LayoutParams, and attaching is done separately below.
    View root = inflater.inflate(R.layout.act_reset_pay_pwd_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActResetPayPwdLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so breaking out of this labeled block leaves id
    // holding the first missing view. For example, if chooseCodeTv is found and codeTv is absent,
    // the exception names R.id.codeTv and the later ids are never checked.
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

      id = R.id.getVCodeBtn;
      MaterialButton getVCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (getVCodeBtn == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.llyResetPayPwdNamePwd;
      LinearLayout llyResetPayPwdNamePwd = ViewBindings.findChildViewById(rootView, id);
      if (llyResetPayPwdNamePwd == null) {
        break missingId;
      }

      id = R.id.llyResetPayPwdVerify;
      LinearLayout llyResetPayPwdVerify = ViewBindings.findChildViewById(rootView, id);
      if (llyResetPayPwdVerify == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      AppCompatEditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.sureBtn;
      MaterialButton sureBtn = ViewBindings.findChildViewById(rootView, id);
      if (sureBtn == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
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

      id = R.id.verifyEt;
      AppCompatEditText verifyEt = ViewBindings.findChildViewById(rootView, id);
      if (verifyEt == null) {
        break missingId;
      }

      // The cast requires the bound root itself to be a LinearLayout. A root of any other class
      // throws ClassCastException here, even when every child was found.
      return new ActResetPayPwdLayoutBinding((LinearLayout) rootView, chooseCodeTv, codeTv,
          getVCodeBtn, hintTv, llyResetPayPwdNamePwd, llyResetPayPwdVerify, phoneEt, sureBtn,
          tabLayout, userNamePwdCheckBox, userPwdEt, usernameEt, verifyEt);
    }
    // Reached only through a break. getResourceName turns the numeric id into its package:id/entry
    // name, so the message identifies the view by name and not by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
