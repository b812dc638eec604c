/*
 * Binds the item_frag_me_layout resource, rooted in a LinearLayout, to three children: a plain
 * View, an AppCompatImageView and a TextView. inflate builds the tree and hands it to bind. bind
 * looks up each child by id and throws a NullPointerException naming the first missing one.
 */
package com.chat.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.uikit.R;

public final class ItemFragMeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View, so the lookup accepts a child of any view class with this id.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView nameTv;

  private ItemFragMeLayoutBinding(@NonNull LinearLayout rootView, @NonNull View bottomView,
      @NonNull AppCompatImageView imageView, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.imageView = imageView;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragMeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout parameters and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragMeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_frag_me_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragMeLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    // id holds the last id tried, so on a break it is the missing one; e.g. a missing imageView is
    // reported even if nameTv is absent too.
    missingId: {
      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout, or ClassCastException is thrown.
      return new ItemFragMeLayoutBinding((LinearLayout) rootView, bottomView, imageView, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
