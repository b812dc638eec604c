/*
 * View binding for act_disconnect_lock_layout, exposing its LinearLayout root and the timer
 * TextView. Both inflate overloads inflate the layout unattached and add it to the parent only
 * when asked. They then pass the view to bind, which looks up the required child and throws if it
 * is absent.
 */
package com.elvirex.im.locam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvirex.im.locam.R;

/**
 * Binds act_disconnect_lock_layout: the time since the connection was lost.
 */
public final class ActDisconnectLockLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDisconnectTimer;

  private ActDisconnectLockLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDisconnectTimer) {
    this.rootView = rootView;
    this.tvDisconnectTimer = tvDisconnectTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActDisconnectLockLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActDisconnectLockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, which is
    // what bind needs; adding it afterwards gives the same attachment.
    View root = inflater.inflate(R.layout.act_disconnect_lock_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActDisconnectLockLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.tvDisconnectTimer;
    TextView tvDisconnectTimer = ViewBindings.findChildViewById(rootView, id);
    if (tvDisconnectTimer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      // The message gives the missing view's resource name, so a layout lacking tvDisconnectTimer
      // fails at bind time rather than on first use.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ActDisconnectLockLayoutBinding((LinearLayout) rootView, tvDisconnectTimer);
  }
}
