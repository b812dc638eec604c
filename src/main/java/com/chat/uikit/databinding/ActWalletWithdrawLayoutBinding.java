/*
 * Binds the act_wallet_withdraw_layout resource to typed fields for a money input, several texts,
 * a close image and two layouts. inflate creates the view and hands it to bind, which looks up
 * each required child by id in field order and throws naming the first one absent. Unlike the
 * others, redpacketLayout is not looked up. The object therefore holds the root twice, once
 * privately as rootView and once publicly as redpacketLayout.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.uikit.R;

public final class ActWalletWithdrawLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView applyWithdrawTV;

  @NonNull
  public final AppCompatImageView closeWithdrawIV;

  /**
   * Typed as AppCompatEditText; a view with this id but another class fails with
   * ClassCastException during bind.
   */
  @NonNull
  public final AppCompatEditText inputMoneyET;

  @NonNull
  public final TextView moneyTitleTV;

  /**
   * Always the same object as rootView and the getRoot result, since bind assigns the root to it.
   */
  @NonNull
  public final LinearLayout redpacketLayout;

  @NonNull
  public final LinearLayout resetHeadLayout;

  @NonNull
  public final TextView retainMoneyTV;

  @NonNull
  public final TextView withdrawRemarkTV;

  private ActWalletWithdrawLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView applyWithdrawTV, @NonNull AppCompatImageView closeWithdrawIV,
      @NonNull AppCompatEditText inputMoneyET, @NonNull TextView moneyTitleTV,
      @NonNull LinearLayout redpacketLayout, @NonNull LinearLayout resetHeadLayout,
      @NonNull TextView retainMoneyTV, @NonNull TextView withdrawRemarkTV) {
    this.rootView = rootView;
    this.applyWithdrawTV = applyWithdrawTV;
    this.closeWithdrawIV = closeWithdrawIV;
    this.inputMoneyET = inputMoneyET;
    this.moneyTitleTV = moneyTitleTV;
    this.redpacketLayout = redpacketLayout;
    this.resetHeadLayout = resetHeadLayout;
    this.retainMoneyTV = retainMoneyTV;
    this.withdrawRemarkTV = withdrawRemarkTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActWalletWithdrawLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWalletWithdrawLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached only by the explicit addView, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.act_wallet_withdraw_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWalletWithdrawLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the lookup being tried, so a break reports exactly the first missing child.
      id = R.id.applyWithdrawTV;
      TextView applyWithdrawTV = ViewBindings.findChildViewById(rootView, id);
      if (applyWithdrawTV == null) {
        break missingId;
      }

      id = R.id.closeWithdrawIV;
      AppCompatImageView closeWithdrawIV = ViewBindings.findChildViewById(rootView, id);
      if (closeWithdrawIV == null) {
        break missingId;
      }

      id = R.id.inputMoneyET;
      AppCompatEditText inputMoneyET = ViewBindings.findChildViewById(rootView, id);
      if (inputMoneyET == null) {
        break missingId;
      }

      id = R.id.moneyTitleTV;
      TextView moneyTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (moneyTitleTV == null) {
        break missingId;
      }

      // redpacketLayout is the root view itself
      LinearLayout redpacketLayout = (LinearLayout) rootView;

      // The root assignment just above has no null check and leaves id unchanged. Its cast throws
      // ClassCastException before this lookup runs if the root is not a LinearLayout.
      id = R.id.resetHeadLayout;
      LinearLayout resetHeadLayout = ViewBindings.findChildViewById(rootView, id);
      if (resetHeadLayout == null) {
        break missingId;
      }

      id = R.id.retainMoneyTV;
      TextView retainMoneyTV = ViewBindings.findChildViewById(rootView, id);
      if (retainMoneyTV == null) {
        break missingId;
      }

      id = R.id.withdrawRemarkTV;
      TextView withdrawRemarkTV = ViewBindings.findChildViewById(rootView, id);
      if (withdrawRemarkTV == null) {
        break missingId;
      }

      // rootView and redpacketLayout receive the same object, so layout changes made through
      // either field affect both.
      return new ActWalletWithdrawLayoutBinding((LinearLayout) rootView, applyWithdrawTV,
          closeWithdrawIV, inputMoneyET, moneyTitleTV, redpacketLayout, resetHeadLayout,
          retainMoneyTV, withdrawRemarkTV);
    }
    // Reached only through a break; for a missing inputMoneyET the message ends with that id's
    // entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
