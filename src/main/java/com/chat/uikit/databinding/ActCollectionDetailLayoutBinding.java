/*
 * Holds typed references to the views of act_collection_detail_layout, so callers need no lookups.
 * inflate builds the layout and passes its root to bind, which looks up each required view by id.
 * bind stops at the first view it cannot find and throws with that id's resource name; otherwise
 * it builds the binding from the views it found. Every view is required, so a layout change that
 * drops or renames any one of them makes every inflate fail at runtime.
 */
package com.chat.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.base.ui.components.AvatarView;
import com.chat.uikit.R;
import com.chat.uikit.view.VoicePlayButton;
import com.chat.uikit.view.WaveformView;

/**
 * Binds act_collection_detail_layout: the author row and one part per kind of collected item.
 */
public final class ActCollectionDetailLayoutBinding implements ViewBinding {
  /**
   * The layout's root. bind casts the given view to LinearLayout, so the root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final FrameLayout fryFileType;

  @NonNull
  public final FrameLayout fryVideoDetail;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final ImageView ivDetail;

  @NonNull
  public final ImageView ivFileType;

  @NonNull
  public final LinearLayout llyFileCollectionDetail;

  @NonNull
  public final LinearLayout llyVoiceDetail;

  @NonNull
  public final VoicePlayButton playBtn;

  @NonNull
  public final ImageView playIv;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final WaveformView voiceWaveform;

  @NonNull
  public final TextView voiceTimeTv;

  /**
   * Private: instances come only from bind, which has already checked that each view is present.
   */
  private ActCollectionDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarView avatarView,
      @NonNull FrameLayout fryFileType,
      @NonNull FrameLayout fryVideoDetail,
      @NonNull ImageView imageCover,
      @NonNull ImageView ivDetail,
      @NonNull ImageView ivFileType,
      @NonNull LinearLayout llyFileCollectionDetail,
      @NonNull LinearLayout llyVoiceDetail,
      @NonNull VoicePlayButton playBtn,
      @NonNull ImageView playIv,
      @NonNull TextView tvDetail,
      @NonNull TextView tvFileName,
      @NonNull TextView tvFileSize,
      @NonNull TextView tvName,
      @NonNull TextView tvTime,
      @NonNull WaveformView voiceWaveform,
      @NonNull TextView voiceTimeTv) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.fryFileType = fryFileType;
    this.fryVideoDetail = fryVideoDetail;
    this.imageCover = imageCover;
    this.ivDetail = ivDetail;
    this.ivFileType = ivFileType;
    this.llyFileCollectionDetail = llyFileCollectionDetail;
    this.llyVoiceDetail = llyVoiceDetail;
    this.playBtn = playBtn;
    this.playIv = playIv;
    this.tvDetail = tvDetail;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.voiceWaveform = voiceWaveform;
    this.voiceTimeTv = voiceTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCollectionDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's own layout attributes from the XML are not applied
    // until some parent adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCollectionDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false and added by hand below. The returned root is therefore
    // the layout's own root rather than the parent, while a given parent still supplies the layout
    // params.
    View root = inflater.inflate(R.layout.act_collection_detail_layout, parent, false);
    // Attaching needs a non-null parent; with a null parent this line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCollectionDetailLayoutBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was missing.
    int id;
    // Labelled block: each missing view breaks out to the error path below, which skips the
    // constructor. When every view is found, the return inside the block is reached instead.
    missingId: {
      id = R.id.avatarView;
      // findChildViewById searches the views below the root, so these views may sit at any depth
      // under it.
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in this fixed order, so when several views are missing the error names the
      // first of them. For example, if both avatarView and tvName are absent, the message reports
      // avatarView.
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.fryFileType;
      FrameLayout fryFileType = ViewBindings.findChildViewById(rootView, id);
      if (fryFileType == null) {
        break missingId;
      }

      id = R.id.fryVideoDetail;
      FrameLayout fryVideoDetail = ViewBindings.findChildViewById(rootView, id);
      if (fryVideoDetail == null) {
        break missingId;
      }

      id = R.id.imageCover;
      ImageView imageCover = ViewBindings.findChildViewById(rootView, id);
      if (imageCover == null) {
        break missingId;
      }

      id = R.id.ivDetail;
      ImageView ivDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivDetail == null) {
        break missingId;
      }

      id = R.id.ivFileType;
      ImageView ivFileType = ViewBindings.findChildViewById(rootView, id);
      if (ivFileType == null) {
        break missingId;
      }

      id = R.id.llyFileCollectionDetail;
      LinearLayout llyFileCollectionDetail = ViewBindings.findChildViewById(rootView, id);
      if (llyFileCollectionDetail == null) {
        break missingId;
      }

      id = R.id.llyVoiceDetail;
      LinearLayout llyVoiceDetail = ViewBindings.findChildViewById(rootView, id);
      if (llyVoiceDetail == null) {
        break missingId;
      }

      id = R.id.playBtn;
      VoicePlayButton playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.playIv;
      ImageView playIv = ViewBindings.findChildViewById(rootView, id);
      if (playIv == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvFileSize;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.voiceWaveform;
      WaveformView voiceWaveform = ViewBindings.findChildViewById(rootView, id);
      if (voiceWaveform == null) {
        break missingId;
      }

      id = R.id.voiceTimeTv;
      TextView voiceTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (voiceTimeTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child was found.
      return new ActCollectionDetailLayoutBinding((LinearLayout) rootView, avatarView, fryFileType, fryVideoDetail, imageCover, ivDetail, ivFileType, llyFileCollectionDetail, llyVoiceDetail, playBtn, playIv, tvDetail, tvFileName, tvFileSize, tvName, tvTime, voiceWaveform, voiceTimeTv);
    }
    // getResourceName gives the full package:type/name form, so the message identifies the exact
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means any binding that exists has all of its fields set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
