/*
 * Gives typed access to chat_title_layout, whose one required child is the centered title text.
 * bind checks that this child exists and throws with its resource name if it is absent.
 */
package com.chat.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.uikit.R;

/**
 * Binds chat_title_layout: the chat's title bar.
 */
public final class ChatTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView titleCenterTv;

  private ChatTitleLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView titleCenterTv) {
    this.rootView = rootView;
    this.titleCenterTv = titleCenterTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created with attach false and added to the parent only when asked, so the
    // binding's root is always the inflated layout.
    View root = inflater.inflate(R.layout.chat_title_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatTitleLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.titleCenterTv;
    TextView titleCenterTv = ViewBindings.findChildViewById(rootView, id);
    // With a single required view there is no labelled block; the check and the throw happen
    // inline.
    if (titleCenterTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a FrameLayout, or the cast throws ClassCastException.
    return new ChatTitleLayoutBinding((FrameLayout) rootView, titleCenterTv);
  }
}
