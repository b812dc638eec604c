/*
 * Binds the views of the act_user_detail_layout resource to typed fields, so callers can reach
 * them without repeated lookups. Callers either inflate the layout through one of the two inflate
 * overloads or pass an already inflated root to bind. Both paths end in bind, which looks up every
 * required child by id, stops at the first one absent and throws, and otherwise hands all the
 * found views to the private constructor. The resulting object only holds references and never
 * reassigns them, and getRoot returns the same LinearLayout that was passed to bind.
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

import com.chat.base.ui.components.AvatarView;
import com.chat.uikit.R;
import com.google.android.material.button.MaterialButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind, because the constructor is private, and bind checks each view for
 * null before building one, so every public field is non-null once an instance exists.
 */
public final class ActUserDetailLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appIdNumLeftTv;

  @NonNull
  public final TextView appIdNumTv;

  @NonNull
  public final MaterialButton applyBtn;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final TextView blacklistDescTv;

  @NonNull
  public final TextView blacklistTv;

  @NonNull
  public final LinearLayout complaintLayout;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final LinearLayout fromLayout;

  @NonNull
  public final LinearLayout identityLayout;

  @NonNull
  public final LinearLayout inGroupNameLayout;

  @NonNull
  public final TextView inGroupNameTv;

  @NonNull
  public final LinearLayout joinGroupWayLayout;

  @NonNull
  public final TextView joinGroupWayTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final LinearLayout nickNameLayout;

  @NonNull
  public final TextView nickNameTv;

  @NonNull
  public final LinearLayout otherLayout;

  @NonNull
  public final LinearLayout pushBlackLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout remarkLayout;

  @NonNull
  public final MaterialButton sendMsgBtn;

  @NonNull
  public final AppCompatImageView sexIv;

  @NonNull
  public final TextView sourceFromTv;

  /**
   * Receives the already verified views in exactly the order bind passes them; many parameters
   * share a type, so a swapped pair would still compile and silently bind the wrong view to a
   * field.
   */
  private ActUserDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appIdNumLeftTv, @NonNull TextView appIdNumTv,
      @NonNull MaterialButton applyBtn, @NonNull AvatarView avatarView,
      @NonNull TextView blacklistDescTv, @NonNull TextView blacklistTv,
      @NonNull LinearLayout complaintLayout, @NonNull LinearLayout deleteLayout,
      @NonNull LinearLayout fromLayout, @NonNull LinearLayout identityLayout,
      @NonNull LinearLayout inGroupNameLayout, @NonNull TextView inGroupNameTv,
      @NonNull LinearLayout joinGroupWayLayout, @NonNull TextView joinGroupWayTv,
      @NonNull TextView nameTv, @NonNull LinearLayout nickNameLayout, @NonNull TextView nickNameTv,
      @NonNull LinearLayout otherLayout, @NonNull LinearLayout pushBlackLayout,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout remarkLayout,
      @NonNull MaterialButton sendMsgBtn, @NonNull AppCompatImageView sexIv,
      @NonNull TextView sourceFromTv) {
    this.rootView = rootView;
    this.appIdNumLeftTv = appIdNumLeftTv;
    this.appIdNumTv = appIdNumTv;
    this.applyBtn = applyBtn;
    this.avatarView = avatarView;
    this.blacklistDescTv = blacklistDescTv;
    this.blacklistTv = blacklistTv;
    this.complaintLayout = complaintLayout;
    this.deleteLayout = deleteLayout;
    this.fromLayout = fromLayout;
    this.identityLayout = identityLayout;
    this.inGroupNameLayout = inGroupNameLayout;
    this.inGroupNameTv = inGroupNameTv;
    this.joinGroupWayLayout = joinGroupWayLayout;
    this.joinGroupWayTv = joinGroupWayTv;
    this.nameTv = nameTv;
    this.nickNameLayout = nickNameLayout;
    this.nickNameTv = nickNameTv;
    this.otherLayout = otherLayout;
    this.pushBlackLayout = pushBlackLayout;
    this.refreshLayout = refreshLayout;
    this.remarkLayout = remarkLayout;
    this.sendMsgBtn = sendMsgBtn;
    this.sexIv = sexIv;
    this.sourceFromTv = sourceFromTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false), so the root is created detached, with no container to
   * resolve its layout params against.
   */
  @NonNull
  public static ActUserDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActUserDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so the parent here only
    // supplies layout params and the returned view is always the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.act_user_detail_layout, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The attach happens before binding, so a missing id throws while the new view is already
    // inside the parent.
    return bind(root);
  }

  /**
   * Works on any view whose root is a LinearLayout with all 24 required ids below it, whether that
   * view came from inflate or was inflated elsewhere.
   */
  @NonNull
  public static ActUserDetailLayoutBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup currently being tried, so when a break leaves the block it
    // identifies the view that was missing.
    int id;
    // Labelled block: each failed lookup breaks out to the error path after it, while a complete
    // set of views returns from inside it, so the throw is reached only on a missing view.
    missingId: {
      // Lookups run in the same order as the fields and stop at the first miss; if both applyBtn
      // and nameTv are absent, only applyBtn is reported.
      id = R.id.appIdNumLeftTv;
      // The generic lookup result is cast to the declared type on assignment, so a view with this
      // id but another class fails with ClassCastException instead of the missing-view error.
      TextView appIdNumLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (appIdNumLeftTv == null) {
        break missingId;
      }

      id = R.id.appIdNumTv;
      TextView appIdNumTv = ViewBindings.findChildViewById(rootView, id);
      if (appIdNumTv == null) {
        break missingId;
      }

      id = R.id.applyBtn;
      MaterialButton applyBtn = ViewBindings.findChildViewById(rootView, id);
      if (applyBtn == null) {
        break missingId;
      }

      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.blacklistDescTv;
      TextView blacklistDescTv = ViewBindings.findChildViewById(rootView, id);
      if (blacklistDescTv == null) {
        break missingId;
      }

      id = R.id.blacklistTv;
      TextView blacklistTv = ViewBindings.findChildViewById(rootView, id);
      if (blacklistTv == null) {
        break missingId;
      }

      id = R.id.complaintLayout;
      LinearLayout complaintLayout = ViewBindings.findChildViewById(rootView, id);
      if (complaintLayout == null) {
        break missingId;
      }

      id = R.id.deleteLayout;
      LinearLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.fromLayout;
      LinearLayout fromLayout = ViewBindings.findChildViewById(rootView, id);
      if (fromLayout == null) {
        break missingId;
      }

      id = R.id.identityLayout;
      LinearLayout identityLayout = ViewBindings.findChildViewById(rootView, id);
      if (identityLayout == null) {
        break missingId;
      }

      id = R.id.inGroupNameLayout;
      LinearLayout inGroupNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (inGroupNameLayout == null) {
        break missingId;
      }

      id = R.id.inGroupNameTv;
      TextView inGroupNameTv = ViewBindings.findChildViewById(rootView, id);
      if (inGroupNameTv == null) {
        break missingId;
      }

      id = R.id.joinGroupWayLayout;
      LinearLayout joinGroupWayLayout = ViewBindings.findChildViewById(rootView, id);
      if (joinGroupWayLayout == null) {
        break missingId;
      }

      id = R.id.joinGroupWayTv;
      TextView joinGroupWayTv = ViewBindings.findChildViewById(rootView, id);
      if (joinGroupWayTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.nickNameLayout;
      LinearLayout nickNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nickNameLayout == null) {
        break missingId;
      }

      id = R.id.nickNameTv;
      TextView nickNameTv = ViewBindings.findChildViewById(rootView, id);
      if (nickNameTv == null) {
        break missingId;
      }

      id = R.id.otherLayout;
      LinearLayout otherLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherLayout == null) {
        break missingId;
      }

      id = R.id.pushBlackLayout;
      LinearLayout pushBlackLayout = ViewBindings.findChildViewById(rootView, id);
      if (pushBlackLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.remarkLayout;
      LinearLayout remarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (remarkLayout == null) {
        break missingId;
      }

      id = R.id.sendMsgBtn;
      MaterialButton sendMsgBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendMsgBtn == null) {
        break missingId;
      }

      id = R.id.sexIv;
      AppCompatImageView sexIv = ViewBindings.findChildViewById(rootView, id);
      if (sexIv == null) {
        break missingId;
      }

      id = R.id.sourceFromTv;
      TextView sourceFromTv = ViewBindings.findChildViewById(rootView, id);
      if (sourceFromTv == null) {
        break missingId;
      }

      // The root is cast without a check; a root that is not a LinearLayout throws
      // ClassCastException here, after every child lookup has already succeeded.
      return new ActUserDetailLayoutBinding((LinearLayout) rootView, appIdNumLeftTv, appIdNumTv,
          applyBtn, avatarView, blacklistDescTv, blacklistTv, complaintLayout, deleteLayout,
          fromLayout, identityLayout, inGroupNameLayout, inGroupNameTv, joinGroupWayLayout,
          joinGroupWayTv, nameTv, nickNameLayout, nickNameTv, otherLayout, pushBlackLayout,
          refreshLayout, remarkLayout, sendMsgBtn, sexIv, sourceFromTv);
    }
    // Reached only through a break; getResourceName returns the full name in package:type/entry
    // form, so a missing applyBtn produces a message ending in id/applyBtn.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception instead of returning null means a caller never receives a partly
    // bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
