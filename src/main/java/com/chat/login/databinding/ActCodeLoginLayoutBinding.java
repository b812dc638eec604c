/*
 * Gives typed access to the views of the code login layout so callers reach them without repeated
 * id searches. A caller gets an instance either from inflate, which builds the layout and passes
 * the new root to bind, or by calling bind on a tree that is already inflated. bind looks up each
 * child view once, in a fixed order. It then either returns a binding with every field set or
 * throws, naming the first id it could not find. The private root and the public mainView field
 * refer to the same view: the one passed to bind.
 */
package com.chat.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public final class ActCodeLoginLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same view for both this and mainView, so the two always
   * refer to one object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final LinearLayout chooseCodeTv;

  @NonNull
  public final AppCompatImageView codeLoginBackIv;

  @NonNull
  public final TextView codeTv;

  @NonNull
  public final MaterialButton getVCodeBtn;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final MaterialButton loginBtn;

  @NonNull
  public final LinearLayout loginHeadLayout;

  @NonNull
  public final TextView loginTitleTv;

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
  public final TextView userAgreementTv;

  @NonNull
  public final AppCompatEditText verfiEt;

  /**
   * Only bind calls this constructor, after it has checked every argument for null, so a built
   * binding never holds a null view.
   */
  private ActCodeLoginLayoutBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkbox,
      @NonNull LinearLayout chooseCodeTv, @NonNull AppCompatImageView codeLoginBackIv,
      @NonNull TextView codeTv, @NonNull MaterialButton getVCodeBtn,
      @NonNull AppCompatImageView ivLogo, @NonNull MaterialButton loginBtn,
      @NonNull LinearLayout loginHeadLayout, @NonNull TextView loginTitleTv,
      @NonNull RelativeLayout mainView, @NonNull TextView myTv, @NonNull FrameLayout otherView,
      @NonNull AppCompatEditText phoneEt, @NonNull TextView privacyPolicyTv,
      @NonNull TextView userAgreementTv, @NonNull AppCompatEditText verfiEt) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.chooseCodeTv = chooseCodeTv;
    this.codeLoginBackIv = codeLoginBackIv;
    this.codeTv = codeTv;
    this.getVCodeBtn = getVCodeBtn;
    this.ivLogo = ivLogo;
    this.loginBtn = loginBtn;
    this.loginHeadLayout = loginHeadLayout;
    this.loginTitleTv = loginTitleTv;
    this.mainView = mainView;
    this.myTv = myTv;
    this.otherView = otherView;
    this.phoneEt = phoneEt;
    this.privacyPolicyTv = privacyPolicyTv;
    this.userAgreementTv = userAgreementTv;
    this.verfiEt = verfiEt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Gives back the view that bind received, which is the top of the tree that every public field
    // sits under.
    return rootView;
  }

  @NonNull
  public static ActCodeLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and the caller must add it to a
    // container before it can show.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCodeLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that suit it. Attach is always
    // false here, so the call returns the layout's own root rather than the parent, and the attach
    // is done by hand below.
    View root = inflater.inflate(R.layout.act_code_login_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCodeLoginLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the error.
    int id;
    // Any failed lookup breaks out of this labelled block and skips the return. The error code
    // after the block then reports the value still held in id.
    missingId: {
      // The lookups run in this order, so if both checkbox and chooseCodeTv are absent, the error
      // names checkbox, the first one tried.
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.chooseCodeTv;
      LinearLayout chooseCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (chooseCodeTv == null) {
        break missingId;
      }

      id = R.id.codeLoginBackIv;
      AppCompatImageView codeLoginBackIv = ViewBindings.findChildViewById(rootView, id);
      if (codeLoginBackIv == null) {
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

      id = R.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      MaterialButton loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.loginHeadLayout;
      LinearLayout loginHeadLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginHeadLayout == null) {
        break missingId;
      }

      id = R.id.loginTitleTv;
      TextView loginTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (loginTitleTv == null) {
        break missingId;
      }

      // mainView is the root itself, so it needs no lookup and id is left unchanged. A root that
      // is not a RelativeLayout fails here with ClassCastException instead of the missing-view
      // error.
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

      id = R.id.userAgreementTv;
      TextView userAgreementTv = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementTv == null) {
        break missingId;
      }

      id = R.id.verfiEt;
      AppCompatEditText verfiEt = ViewBindings.findChildViewById(rootView, id);
      if (verfiEt == null) {
        break missingId;
      }

      // This line is reached only when every lookup found its view. The root is cast once more for
      // the private rootView field.
      return new ActCodeLoginLayoutBinding((RelativeLayout) rootView, checkbox, chooseCodeTv,
          codeLoginBackIv, codeTv, getVCodeBtn, ivLogo, loginBtn, loginHeadLayout, loginTitleTv,
          mainView, myTv, otherView, phoneEt, privacyPolicyTv, userAgreementTv, verfiEt);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message gives a
    // readable id instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so a caller never receives a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
