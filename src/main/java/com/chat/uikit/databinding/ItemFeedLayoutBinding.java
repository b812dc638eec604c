/*
 * Binds the item_feed_layout resource, rooted in a LinearLayout, to nine child views: an
 * ImageView, six TextViews, a nested RecyclerView and a LinearLayout. inflate produces the view
 * tree and passes it to bind, which resolves the children in a fixed order. bind constructs the
 * binding only when all children are found. Any absent child makes bind throw a
 * NullPointerException naming the first id that failed, so no caller ever sees a null field.
 */
package com.chat.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.uikit.R;

/**
 * The constructor is private, so bind is the only route to an instance and the only place the
 * non-null guarantee is checked.
 */
public final class ItemFeedLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView expandTv;

  @NonNull
  public final RecyclerView imagesRv;

  @NonNull
  public final LinearLayout linkLayout;

  @NonNull
  public final TextView linkTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView officialTv;

  @NonNull
  public final TextView timeTv;

  private ItemFeedLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarIv,
      @NonNull TextView contentTv, @NonNull TextView expandTv, @NonNull RecyclerView imagesRv,
      @NonNull LinearLayout linkLayout, @NonNull TextView linkTv, @NonNull TextView nameTv,
      @NonNull TextView officialTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.contentTv = contentTv;
    this.expandTv = expandTv;
    this.imagesRv = imagesRv;
    this.linkLayout = linkLayout;
    this.linkTv = linkTv;
    this.nameTv = nameTv;
    this.officialTv = officialTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build matching layout parameters
    // without attaching, so bind gets the layout root rather than the parent.
    View root = inflater.inflate(R.layout.item_feed_layout, parent, false);
    if (attachToParent) {
      // This path needs a non-null parent, as addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    // The order of these checks decides which id is reported: if linkTv and timeTv are both
    // absent, linkTv is checked first and is the one named.
    missingId: {
      id = R.id.avatarIv;
      ImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.expandTv;
      TextView expandTv = ViewBindings.findChildViewById(rootView, id);
      if (expandTv == null) {
        break missingId;
      }

      id = R.id.imagesRv;
      RecyclerView imagesRv = ViewBindings.findChildViewById(rootView, id);
      if (imagesRv == null) {
        break missingId;
      }

      id = R.id.linkLayout;
      LinearLayout linkLayout = ViewBindings.findChildViewById(rootView, id);
      if (linkLayout == null) {
        break missingId;
      }

      id = R.id.linkTv;
      TextView linkTv = ViewBindings.findChildViewById(rootView, id);
      if (linkTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.officialTv;
      TextView officialTv = ViewBindings.findChildViewById(rootView, id);
      if (officialTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // The LinearLayout cast assumes the layout root type; another root type raises
      // ClassCastException.
      return new ItemFeedLayoutBinding((LinearLayout) rootView, avatarIv, contentTv, expandTv,
          imagesRv, linkLayout, linkTv, nameTv, officialTv, timeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
