/*
 * Binds the four child views of the verify-code input layout to typed fields under a LinearLayout
 * root. inflate builds the layout and hands its root to bind. bind looks up each child by id in
 * turn and either returns a complete binding or throws with the name of the first id it could not
 * find.
 */
package com.chat.login.databinding;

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

import com.chat.login.R;
import com.google.android.material.button.MaterialButton;

public final class ActInputLoginAuthVerifyCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton getVerifyCodeBtn;

  @NonNull
  public final MaterialButton sureBtn;

  @NonNull
  public final TextView tvSendCodeHint;

  @NonNull
  public final AppCompatEditText verfiEt;

  /**
   * Only bind calls this constructor, once each view has been found to be non-null.
   */
  private ActInputLoginAuthVerifyCodeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton getVerifyCodeBtn, @NonNull MaterialButton sureBtn,
      @NonNull TextView tvSendCodeHint, @NonNull AppCompatEditText verfiEt) {
    this.rootView = rootView;
    this.getVerifyCodeBtn = getVerifyCodeBtn;
    this.sureBtn = sureBtn;
    this.tvSendCodeHint = tvSendCodeHint;
    this.verfiEt = verfiEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActInputLoginAuthVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root comes back detached, and the caller is left to place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActInputLoginAuthVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the layout root and not parent. parent
    // still supplies layout params, and the addView below does the attach, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.act_input_login_auth_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActInputLoginAuthVerifyCodeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the error.
    int id;
    // A failed lookup breaks out of this block with id still set to the id that failed. Of several
    // missing views, the first in the order below is the one reported.
    missingId: {
      id = R.id.getVerifyCodeBtn;
      MaterialButton getVerifyCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (getVerifyCodeBtn == null) {
        break missingId;
      }

      id = R.id.sureBtn;
      MaterialButton sureBtn = ViewBindings.findChildViewById(rootView, id);
      if (sureBtn == null) {
        break missingId;
      }

      id = R.id.tvSendCodeHint;
      TextView tvSendCodeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCodeHint == null) {
        break missingId;
      }

      id = R.id.verfiEt;
      AppCompatEditText verfiEt = ViewBindings.findChildViewById(rootView, id);
      if (verfiEt == null) {
        break missingId;
      }

      // The root is cast without any lookup, so bind needs a LinearLayout root or it throws
      // ClassCastException.
      return new ActInputLoginAuthVerifyCodeBinding((LinearLayout) rootView, getVerifyCodeBtn,
          sureBtn, tvSendCodeHint, verfiEt);
    }
    // Converts the failing id to its resource name so the exception message says which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
