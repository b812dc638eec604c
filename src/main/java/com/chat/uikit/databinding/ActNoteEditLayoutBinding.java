/*
 * Gives typed access to the note editor layout. bind finds the text field and the included title
 * bar, wraps the title bar in its own binding class, and throws naming the first required id it
 * cannot find.
 */
package com.chat.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.base.databinding.WkTitleBarLayoutBinding;
import com.chat.uikit.R;

/**
 * Binding for the note editor: a title bar and the note's text field.
 */
public final class ActNoteEditLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText contentEt;

  /**
   * A nested binding rather than a view, so the title bar's own views are reached through it.
   */
  @NonNull
  public final WkTitleBarLayoutBinding topLayout;

  private ActNoteEditLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText contentEt,
      @NonNull WkTitleBarLayoutBinding topLayout) {
    this.rootView = rootView;
    this.contentEt = contentEt;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActNoteEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActNoteEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when attaching, so bind always receives the layout's own
    // root.
    View root = inflater.inflate(R.layout.act_note_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActNoteEditLayoutBinding bind(@NonNull View rootView) {
    // id names the current lookup, so the error below can report which view was absent.
    int id;
    missingId: {
      id = R.id.contentEt;
      EditText contentEt = ViewBindings.findChildViewById(rootView, id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.topLayout;
      // Looked up as a plain View because it is the root of an included layout; its concrete type
      // is left to the nested binding.
      View topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }
      WkTitleBarLayoutBinding binding_topLayout = WkTitleBarLayoutBinding.bind(topLayout);

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActNoteEditLayoutBinding((LinearLayout) rootView, contentEt, binding_topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
