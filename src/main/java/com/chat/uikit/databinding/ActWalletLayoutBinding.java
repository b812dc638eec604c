/*
 * Binds the act_wallet_layout resource to typed fields for a list, its refresh container, a money
 * text and a nested title bar binding. inflate creates the view and always ends in bind, which
 * checks each required child in turn. bind throws naming the first child that is absent, and
 * otherwise builds the object through the private constructor.
 */
package com.chat.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.base.databinding.WkTitleBarLayoutBinding;
import com.chat.uikit.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActWalletLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final WkTitleBarLayoutBinding topLayout;

  @NonNull
  public final TextView walletMoneyTV;

  private ActWalletLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull WkTitleBarLayoutBinding topLayout, @NonNull TextView walletMoneyTV) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.topLayout = topLayout;
    this.walletMoneyTV = walletMoneyTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActWalletLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWalletLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at inflation; attaching is done explicitly afterwards
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.act_wallet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWalletLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow field order, so with both recyclerView and walletMoneyTV absent, the error
      // names recyclerView.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.topLayout;
      // Taken as a plain View and passed to WkTitleBarLayoutBinding.bind, so callers use
      // topLayout's nested fields instead of a raw view reference.
      View topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }
      WkTitleBarLayoutBinding binding_topLayout = WkTitleBarLayoutBinding.bind(topLayout);

      id = R.id.walletMoneyTV;
      TextView walletMoneyTV = ViewBindings.findChildViewById(rootView, id);
      if (walletMoneyTV == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a LinearLayout.
      return new ActWalletLayoutBinding((LinearLayout) rootView, recyclerView, refreshLayout,
          binding_topLayout, walletMoneyTV);
    }
    // Reached only after a break, with id naming the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
