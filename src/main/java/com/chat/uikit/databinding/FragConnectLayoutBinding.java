/*
 * Binds the frag_connect_layout resource, whose root is a FrameLayout, to typed fields for its
 * seven LinearLayout cards and one TextView title. inflate creates the tree and passes it to bind.
 * bind resolves every child by id and only then calls the private constructor, so a returned
 * binding never holds a null field. If any child is absent, bind throws a NullPointerException
 * naming the first missing id, in the order the lookups run.
 */
package com.chat.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.uikit.R;

/**
 * Fields are final and set once, so a binding stays tied to the tree it was created from; using
 * another view needs a new bind call.
 */
public final class FragConnectLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout cardGuoji;

  @NonNull
  public final LinearLayout cardMenggongchang;

  @NonNull
  public final LinearLayout cardShangmeng;

  @NonNull
  public final LinearLayout cardTheater;

  @NonNull
  public final LinearLayout cardXinglian;

  @NonNull
  public final LinearLayout cardZhibo;

  @NonNull
  public final LinearLayout cardZhixuan;

  @NonNull
  public final TextView titleText;

  private FragConnectLayoutBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout cardGuoji,
      @NonNull LinearLayout cardMenggongchang, @NonNull LinearLayout cardShangmeng,
      @NonNull LinearLayout cardTheater, @NonNull LinearLayout cardXinglian,
      @NonNull LinearLayout cardZhibo, @NonNull LinearLayout cardZhixuan,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cardGuoji = cardGuoji;
    this.cardMenggongchang = cardMenggongchang;
    this.cardShangmeng = cardShangmeng;
    this.cardTheater = cardTheater;
    this.cardXinglian = cardXinglian;
    this.cardZhibo = cardZhibo;
    this.cardZhixuan = cardZhixuan;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragConnectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragConnectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only supplies layout parameters, and attaching
    // is done by addView below when asked.
    View root = inflater.inflate(R.layout.frag_connect_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragConnectLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    // id is updated before each lookup, so after a break it holds the id of the child that was not
    // found; e.g. a missing cardShangmeng stops the search before cardTheater and the later
    // children are checked.
    missingId: {
      id = R.id.cardGuoji;
      LinearLayout cardGuoji = ViewBindings.findChildViewById(rootView, id);
      if (cardGuoji == null) {
        break missingId;
      }

      id = R.id.cardMenggongchang;
      LinearLayout cardMenggongchang = ViewBindings.findChildViewById(rootView, id);
      if (cardMenggongchang == null) {
        break missingId;
      }

      id = R.id.cardShangmeng;
      LinearLayout cardShangmeng = ViewBindings.findChildViewById(rootView, id);
      if (cardShangmeng == null) {
        break missingId;
      }

      id = R.id.cardTheater;
      LinearLayout cardTheater = ViewBindings.findChildViewById(rootView, id);
      if (cardTheater == null) {
        break missingId;
      }

      id = R.id.cardXinglian;
      LinearLayout cardXinglian = ViewBindings.findChildViewById(rootView, id);
      if (cardXinglian == null) {
        break missingId;
      }

      id = R.id.cardZhibo;
      LinearLayout cardZhibo = ViewBindings.findChildViewById(rootView, id);
      if (cardZhibo == null) {
        break missingId;
      }

      id = R.id.cardZhixuan;
      LinearLayout cardZhixuan = ViewBindings.findChildViewById(rootView, id);
      if (cardZhixuan == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The FrameLayout cast requires the layout's root element to be a FrameLayout; any other
      // root type throws ClassCastException.
      return new FragConnectLayoutBinding((FrameLayout) rootView, cardGuoji, cardMenggongchang,
          cardShangmeng, cardTheater, cardXinglian, cardZhibo, cardZhixuan, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
