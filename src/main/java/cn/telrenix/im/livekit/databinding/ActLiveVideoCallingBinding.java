/*
 * Holds typed, non-null references to the views of the act_live_video_calling layout that the
 * calling screen works with. inflate builds the layout and passes its root to bind. bind looks up
 * each required id under that root in a fixed order, and it constructs this holder only when every
 * lookup succeeds; otherwise it throws a NullPointerException naming the first id it could not
 * find. getRoot returns the root FrameLayout.
 */
package cn.telrenix.im.livekit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telrenix.im.livekit.R;

import io.livekit.android.renderer.SurfaceViewRenderer;

public final class ActLiveVideoCallingBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to FrameLayout, so the layout's root must
   * be a FrameLayout or binding fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final AppCompatImageView blurLogo;

  @NonNull
  public final ImageView ivAudioBtnCancel;

  @NonNull
  public final ImageView ivBtnCancel;

  @NonNull
  public final ImageView ivCameraStatus;

  @NonNull
  public final ImageView ivCoverStatus;

  @NonNull
  public final ImageView ivMicStatus;

  @NonNull
  public final ImageView ivScope;

  @NonNull
  public final ImageView ivSpeakerStatus;

  @NonNull
  public final LinearLayout llyActions;

  @NonNull
  public final LinearLayout llyAudioCancel;

  @NonNull
  public final LinearLayout llyBtnsContainer;

  @NonNull
  public final LinearLayout llyCameraStatus;

  @NonNull
  public final LinearLayout llyFullTouch;

  @NonNull
  public final LinearLayout llyMic;

  @NonNull
  public final LinearLayout llySpeaker;

  @NonNull
  public final LinearLayout llyUserContainer;

  @NonNull
  public final RelativeLayout rlyVideoBottom;

  /**
   * Video render surface of the LiveKit renderer type; the lookup in bind assigns it without a
   * checked cast, so a view of another type under this id fails there.
   */
  @NonNull
  public final SurfaceViewRenderer targetRender;

  @NonNull
  public final TextView tvAudioCancel;

  @NonNull
  public final TextView tvCallTime;

  @NonNull
  public final TextView tvCameraStatus;

  @NonNull
  public final TextView tvMicStatus;

  @NonNull
  public final TextView tvSpeakerStatus;

  @NonNull
  public final TextView tvTargetName;

  @NonNull
  public final TextView tvTargetStatus;

  /**
   * Private, and called only from bind after all lookups succeeded, which is what lets every field
   * be marked non-null.
   */
  private ActLiveVideoCallingBinding(@NonNull FrameLayout rootView, @NonNull ImageView avatarView,
      @NonNull AppCompatImageView blurLogo, @NonNull ImageView ivAudioBtnCancel,
      @NonNull ImageView ivBtnCancel, @NonNull ImageView ivCameraStatus,
      @NonNull ImageView ivCoverStatus, @NonNull ImageView ivMicStatus, @NonNull ImageView ivScope,
      @NonNull ImageView ivSpeakerStatus, @NonNull LinearLayout llyActions,
      @NonNull LinearLayout llyAudioCancel, @NonNull LinearLayout llyBtnsContainer,
      @NonNull LinearLayout llyCameraStatus, @NonNull LinearLayout llyFullTouch,
      @NonNull LinearLayout llyMic, @NonNull LinearLayout llySpeaker,
      @NonNull LinearLayout llyUserContainer, @NonNull RelativeLayout rlyVideoBottom,
      @NonNull SurfaceViewRenderer targetRender, @NonNull TextView tvAudioCancel,
      @NonNull TextView tvCallTime, @NonNull TextView tvCameraStatus, @NonNull TextView tvMicStatus,
      @NonNull TextView tvSpeakerStatus, @NonNull TextView tvTargetName,
      @NonNull TextView tvTargetStatus) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.blurLogo = blurLogo;
    this.ivAudioBtnCancel = ivAudioBtnCancel;
    this.ivBtnCancel = ivBtnCancel;
    this.ivCameraStatus = ivCameraStatus;
    this.ivCoverStatus = ivCoverStatus;
    this.ivMicStatus = ivMicStatus;
    this.ivScope = ivScope;
    this.ivSpeakerStatus = ivSpeakerStatus;
    this.llyActions = llyActions;
    this.llyAudioCancel = llyAudioCancel;
    this.llyBtnsContainer = llyBtnsContainer;
    this.llyCameraStatus = llyCameraStatus;
    this.llyFullTouch = llyFullTouch;
    this.llyMic = llyMic;
    this.llySpeaker = llySpeaker;
    this.llyUserContainer = llyUserContainer;
    this.rlyVideoBottom = rlyVideoBottom;
    this.targetRender = targetRender;
    this.tvAudioCancel = tvAudioCancel;
    this.tvCallTime = tvCallTime;
    this.tvCameraStatus = tvCameraStatus;
    this.tvMicStatus = tvMicStatus;
    this.tvSpeakerStatus = tvSpeakerStatus;
    this.tvTargetName = tvTargetName;
    this.tvTargetStatus = tvTargetStatus;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_ attributes are not turned
   * into layout params until the view is added somewhere.
   */
  @NonNull
  public static ActLiveVideoCallingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLiveVideoCallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false, because attaching here would make inflate return
    // the parent instead of the layout root; attachment is done by hand below.
    View root = inflater.inflate(R.layout.act_live_video_calling, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout: the lookups search its descendants, and the final
   * step casts it to FrameLayout.
   */
  @NonNull
  public static ActLiveVideoCallingBinding bind(@NonNull View rootView) {
    // Always holds the id currently being looked up, so after a break it names the view that was
    // missing.
    int id;
    // Labeled block: any break skips construction and falls through to the exception below.
    missingId: {
      id = R.id.avatarView;
      // findChildViewById searches the descendants of rootView and returns null when the id is
      // absent.
      ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.blurLogo;
      AppCompatImageView blurLogo = ViewBindings.findChildViewById(rootView, id);
      if (blurLogo == null) {
        break missingId;
      }

      id = R.id.ivAudioBtnCancel;
      ImageView ivAudioBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioBtnCancel == null) {
        break missingId;
      }

      id = R.id.ivBtnCancel;
      ImageView ivBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnCancel == null) {
        break missingId;
      }

      id = R.id.ivCameraStatus;
      ImageView ivCameraStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraStatus == null) {
        break missingId;
      }

      id = R.id.ivCoverStatus;
      ImageView ivCoverStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverStatus == null) {
        break missingId;
      }

      id = R.id.ivMicStatus;
      ImageView ivMicStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivMicStatus == null) {
        break missingId;
      }

      id = R.id.ivScope;
      ImageView ivScope = ViewBindings.findChildViewById(rootView, id);
      if (ivScope == null) {
        break missingId;
      }

      id = R.id.ivSpeakerStatus;
      ImageView ivSpeakerStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeakerStatus == null) {
        break missingId;
      }

      id = R.id.llyActions;
      LinearLayout llyActions = ViewBindings.findChildViewById(rootView, id);
      if (llyActions == null) {
        break missingId;
      }

      id = R.id.llyAudioCancel;
      LinearLayout llyAudioCancel = ViewBindings.findChildViewById(rootView, id);
      if (llyAudioCancel == null) {
        break missingId;
      }

      id = R.id.llyBtnsContainer;
      LinearLayout llyBtnsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llyBtnsContainer == null) {
        break missingId;
      }

      id = R.id.llyCameraStatus;
      LinearLayout llyCameraStatus = ViewBindings.findChildViewById(rootView, id);
      if (llyCameraStatus == null) {
        break missingId;
      }

      id = R.id.llyFullTouch;
      LinearLayout llyFullTouch = ViewBindings.findChildViewById(rootView, id);
      if (llyFullTouch == null) {
        break missingId;
      }

      id = R.id.llyMic;
      LinearLayout llyMic = ViewBindings.findChildViewById(rootView, id);
      if (llyMic == null) {
        break missingId;
      }

      id = R.id.llySpeaker;
      LinearLayout llySpeaker = ViewBindings.findChildViewById(rootView, id);
      if (llySpeaker == null) {
        break missingId;
      }

      id = R.id.llyUserContainer;
      LinearLayout llyUserContainer = ViewBindings.findChildViewById(rootView, id);
      if (llyUserContainer == null) {
        break missingId;
      }

      id = R.id.rlyVideoBottom;
      RelativeLayout rlyVideoBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlyVideoBottom == null) {
        break missingId;
      }

      id = R.id.targetRender;
      SurfaceViewRenderer targetRender = ViewBindings.findChildViewById(rootView, id);
      if (targetRender == null) {
        break missingId;
      }

      id = R.id.tvAudioCancel;
      TextView tvAudioCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioCancel == null) {
        break missingId;
      }

      id = R.id.tvCallTime;
      TextView tvCallTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCallTime == null) {
        break missingId;
      }

      id = R.id.tvCameraStatus;
      TextView tvCameraStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraStatus == null) {
        break missingId;
      }

      id = R.id.tvMicStatus;
      TextView tvMicStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMicStatus == null) {
        break missingId;
      }

      id = R.id.tvSpeakerStatus;
      TextView tvSpeakerStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakerStatus == null) {
        break missingId;
      }

      id = R.id.tvTargetName;
      TextView tvTargetName = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetName == null) {
        break missingId;
      }

      id = R.id.tvTargetStatus;
      TextView tvTargetStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetStatus == null) {
        break missingId;
      }

      // Reached only when all lookups found their views; the root cast to FrameLayout happens
      // here.
      return new ActLiveVideoCallingBinding((FrameLayout) rootView, avatarView, blurLogo,
          ivAudioBtnCancel, ivBtnCancel, ivCameraStatus, ivCoverStatus, ivMicStatus, ivScope,
          ivSpeakerStatus, llyActions, llyAudioCancel, llyBtnsContainer, llyCameraStatus,
          llyFullTouch, llyMic, llySpeaker, llyUserContainer, rlyVideoBottom, targetRender,
          tvAudioCancel, tvCallTime, tvCameraStatus, tvMicStatus, tvSpeakerStatus, tvTargetName,
          tvTargetStatus);
    }
    // Only the first missing id in lookup order is reported. For example, if both blurLogo and
    // tvCallTime are absent, the message names blurLogo, because it is checked earlier.
    // getResourceName returns the package:type/entry form, so the message ends with id/blurLogo.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding fails with an unchecked exception rather than returning null, so callers never
    // receive a partly bound holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
