/*
 * Gives typed access to frag_sticker_keyboard: a FrameLayout root and the RecyclerView inside it.
 * bind requires the RecyclerView and reports it by resource name when it is absent.
 */
package com.chat.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.uikit.R;

/**
 * Binds frag_sticker_keyboard: one category's sticker grid.
 */
public final class FragStickerKeyboardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragStickerKeyboardBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragStickerKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragStickerKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, and adding to the parent happens afterwards, so the
    // returned binding wraps the layout root either way.
    View root = inflater.inflate(R.layout.frag_sticker_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragStickerKeyboardBinding bind(@NonNull View rootView) {
    int id = R.id.recyclerView;
    // Searches below the root only, so the root itself cannot serve as the list.
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      // Thrown before any binding exists, so a caller never receives a binding whose recyclerView
      // is null.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Requires a FrameLayout root; any other type fails the cast.
    return new FragStickerKeyboardBinding((FrameLayout) rootView, recyclerView);
  }
}
