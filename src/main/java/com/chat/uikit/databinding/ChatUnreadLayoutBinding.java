/*
 * Wraps only the root of chat_unread_layout. No child views are looked up, so bind cannot fail on
 * a missing id.
 */
package com.chat.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.chat.uikit.R;

/**
 * Binds chat_unread_layout: the unread-messages marker over the chat list.
 */
public final class ChatUnreadLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ChatUnreadLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatUnreadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached root with no parent, so layout attributes on the root are not applied
    // until a parent adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatUnreadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the parent only supplies layout params, and the root is added below
    // only when asked.
    View root = inflater.inflate(R.layout.chat_unread_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatUnreadLayoutBinding bind(@NonNull View rootView) {
    // Nothing is checked besides the cast: any FrameLayout is accepted, and any other view throws
    // ClassCastException.
    return new ChatUnreadLayoutBinding((FrameLayout) rootView);
  }
}
