/*
 * Binds the frag_feed_layout resource, with a LinearLayout root, to a TextView emptyTv and a
 * RecyclerView feedRv. inflate builds the tree and calls bind. bind checks both children and
 * throws a NullPointerException naming the first missing id, with emptyTv checked before feedRv.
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

import com.chat.uikit.R;

public final class FragFeedLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final RecyclerView feedRv;

  private FragFeedLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyTv,
      @NonNull RecyclerView feedRv) {
    this.rootView = rootView;
    this.emptyTv = emptyTv;
    this.feedRv = feedRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragFeedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no container supplies layout parameters and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragFeedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_feed_layout, parent, false);
    // Attaching after inflating keeps the returned root equal to the layout root; a null parent
    // here would fail on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragFeedLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    // Only two lookups run; a break leaves id at the missing child's id, which the code after the
    // block reports.
    missingId: {
      id = R.id.emptyTv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.feedRv;
      RecyclerView feedRv = ViewBindings.findChildViewById(rootView, id);
      if (feedRv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FragFeedLayoutBinding((LinearLayout) rootView, emptyTv, feedRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
