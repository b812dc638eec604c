/*
 * Binds the act_vercode_layout resource: inflate builds the view and calls bind, and bind checks
 * six required children by id, throwing on the first one absent. One of them, topLayout, is not
 * stored as a view but wrapped in its own WkTitleBarLayoutBinding, so callers reach the title
 * bar's inner views through that nested object.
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
import com.chat.base.ui.components.AvatarView;
import com.chat.uikit.R;

public final class ActVercodeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final TextView copyTV;

  @NonNull
  public final TextView jzTV;

  @NonNull
  public final TextView nameTv;

  /**
   * Built from the view found under R.id.topLayout rather than holding that view directly.
   */
  @NonNull
  public final WkTitleBarLayoutBinding topLayout;

  @NonNull
  public final TextView vercodeTv;

  private ActVercodeLayoutBinding(@NonNull LinearLayout rootView, @NonNull AvatarView avatarView,
      @NonNull TextView copyTV, @NonNull TextView jzTV, @NonNull TextView nameTv,
      @NonNull WkTitleBarLayoutBinding topLayout, @NonNull TextView vercodeTv) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.copyTV = copyTV;
    this.jzTV = jzTV;
    this.nameTv = nameTv;
    this.topLayout = topLayout;
    this.vercodeTv = vercodeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActVercodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActVercodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by addView below, so the result is always the layout's root;
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.act_vercode_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActVercodeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the lookup being tried, so a break lands at the throw with the missing view's id,
    // and a full set returns from inside the block.
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.copyTV;
      TextView copyTV = ViewBindings.findChildViewById(rootView, id);
      if (copyTV == null) {
        break missingId;
      }

      id = R.id.jzTV;
      TextView jzTV = ViewBindings.findChildViewById(rootView, id);
      if (jzTV == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.topLayout;
      // Taken as a plain View because it is not stored; it is handed on to
      // WkTitleBarLayoutBinding.bind.
      View topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before vercodeTv is checked, so
      // a missing vercodeTv discards it and the error still names vercodeTv.
      WkTitleBarLayoutBinding binding_topLayout = WkTitleBarLayoutBinding.bind(topLayout);

      id = R.id.vercodeTv;
      TextView vercodeTv = ViewBindings.findChildViewById(rootView, id);
      if (vercodeTv == null) {
        break missingId;
      }

      // The unchecked root cast throws ClassCastException if the root is not a LinearLayout.
      return new ActVercodeLayoutBinding((LinearLayout) rootView, avatarView, copyTV, jzTV, nameTv,
          binding_topLayout, vercodeTv);
    }
    // id still holds the failed lookup, for example R.id.jzTV when that child is absent, and its
    // resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
