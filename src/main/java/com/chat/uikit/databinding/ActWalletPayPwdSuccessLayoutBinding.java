/*
 * Binds the act_wallet_pay_pwd_success_layout resource, which needs only a finishTv text and a
 * nested title bar. Both inflate overloads end in bind, which looks the two up in that order and
 * wraps the title bar view in its own WkTitleBarLayoutBinding. bind throws with the id's resource
 * name when either one is absent.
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

import com.chat.base.databinding.WkTitleBarLayoutBinding;
import com.chat.uikit.R;

public final class ActWalletPayPwdSuccessLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView finishTv;

  @NonNull
  public final WkTitleBarLayoutBinding topLayout;

  private ActWalletPayPwdSuccessLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView finishTv, @NonNull WkTitleBarLayoutBinding topLayout) {
    this.rootView = rootView;
    this.finishTv = finishTv;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActWalletPayPwdSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWalletPayPwdSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout's root; attaching afterwards requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.act_wallet_pay_pwd_success_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWalletPayPwdSuccessLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.finishTv;
      TextView finishTv = ViewBindings.findChildViewById(rootView, id);
      if (finishTv == null) {
        break missingId;
      }

      id = R.id.topLayout;
      // Fetched as a plain View and turned into a nested binding, so the topLayout field holds
      // that binding rather than the view.
      View topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }
      WkTitleBarLayoutBinding binding_topLayout = WkTitleBarLayoutBinding.bind(topLayout);

      // The root is cast unchecked and throws ClassCastException if it is not a LinearLayout.
      return new ActWalletPayPwdSuccessLayoutBinding((LinearLayout) rootView, finishTv,
          binding_topLayout);
    }
    // With finishTv absent, id is still R.id.finishTv and the topLayout lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
