/*
 * Holds typed references to the views of the act_viedeo_waiting layout so callers can reach each
 * child without repeated lookups. Both inflate overloads inflate that layout and hand the result
 * to bind. bind looks up each required child by resource ID and calls the private constructor only
 * when all of them are found. The root must be a FrameLayout, and it is stored both as rootView
 * and as fryFull, so those two fields name one view. If any child is missing, bind throws instead
 * of returning a partial binding.
 */
package cn.telrenix.im.livekit.databinding;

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

import cn.telrenix.im.livekit.R;

import io.livekit.android.renderer.SurfaceViewRenderer;

/**
 * Every public field is final and set once by the constructor, so a binding never changes which
 * view it points at; binding another root needs a new instance.
 */
public final class ActLiveVideoReceivingBinding implements ViewBinding {
@NonNull
private final FrameLayout rootView;

@NonNull
public final ImageView avatarView;

/**
 * Not looked up by ID: bind assigns the root view itself here, so this is the same object getRoot
 * returns.
 */
@NonNull
public final FrameLayout fryFull;

@NonNull
public final ImageView ivBtnAccept;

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
public final LinearLayout llyBtnAccept;

@NonNull
public final LinearLayout llyBtnsContainer;

@NonNull
public final LinearLayout llyCamera;

@NonNull
public final LinearLayout llyMic;

@NonNull
public final LinearLayout llySpeaker;

@NonNull
public final LinearLayout llyUserContainer;

/**
 * Typed as the LiveKit SurfaceViewRenderer, so bind succeeds only if the layout's targetRender
 * element is that class or a subclass; otherwise the implicit cast after the generic lookup fails
 * at runtime.
 */
@NonNull
public final SurfaceViewRenderer targetRender;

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
 * Private so that instances come only from bind, which has already checked that every argument is
 * non-null.
 */
private ActLiveVideoReceivingBinding(@NonNull FrameLayout rootView, @NonNull ImageView avatarView,
@NonNull FrameLayout fryFull, @NonNull ImageView ivBtnAccept, @NonNull ImageView ivBtnCancel,
@NonNull ImageView ivCameraStatus, @NonNull ImageView ivCoverStatus, @NonNull ImageView ivMicStatus,
@NonNull ImageView ivScope, @NonNull ImageView ivSpeakerStatus, @NonNull LinearLayout llyActions,
@NonNull LinearLayout llyBtnAccept, @NonNull LinearLayout llyBtnsContainer,
@NonNull LinearLayout llyCamera, @NonNull LinearLayout llyMic, @NonNull LinearLayout llySpeaker,
@NonNull LinearLayout llyUserContainer, @NonNull SurfaceViewRenderer targetRender,
@NonNull TextView tvCallTime, @NonNull TextView tvCameraStatus, @NonNull TextView tvMicStatus,
@NonNull TextView tvSpeakerStatus, @NonNull TextView tvTargetName,
@NonNull TextView tvTargetStatus) {
this.rootView = rootView;
this.avatarView = avatarView;
this.fryFull = fryFull;
this.ivBtnAccept = ivBtnAccept;
this.ivBtnCancel = ivBtnCancel;
this.ivCameraStatus = ivCameraStatus;
this.ivCoverStatus = ivCoverStatus;
this.ivMicStatus = ivMicStatus;
this.ivScope = ivScope;
this.ivSpeakerStatus = ivSpeakerStatus;
this.llyActions = llyActions;
this.llyBtnAccept = llyBtnAccept;
this.llyBtnsContainer = llyBtnsContainer;
this.llyCamera = llyCamera;
this.llyMic = llyMic;
this.llySpeaker = llySpeaker;
this.llyUserContainer = llyUserContainer;
this.targetRender = targetRender;
this.tvCallTime = tvCallTime;
this.tvCameraStatus = tvCameraStatus;
this.tvMicStatus = tvMicStatus;
this.tvSpeakerStatus = tvSpeakerStatus;
this.tvTargetName = tvTargetName;
this.tvTargetStatus = tvTargetStatus;
}

@NonNull
@Override
public FrameLayout getRoot() {
return rootView;
}

@NonNull
public static ActLiveVideoReceivingBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

@NonNull
public static ActLiveVideoReceivingBinding inflate(@NonNull LayoutInflater inflater,
@Nullable ViewGroup parent, boolean attachToParent) {
// Always passes false here and attaches by hand below, so bind receives the layout root rather
// than the parent; when attachToParent is true, parent must not be null or addView throws.
View root = inflater.inflate(R.layout.act_viedeo_waiting, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

@NonNull
public static ActLiveVideoReceivingBinding bind(@NonNull View rootView) {
// On the first missing child, id holds its resource ID for the error message.
int id;
// Each lookup sets id before searching and breaks out of this block on the first null. The checks
// therefore run in field order and only the first missing view is reported; reaching the return
// means all of them were found.
missingId: {
id = R.id.avatarView;
// findChildViewById searches the whole subtree below rootView, not just its direct children, and
// returns null when nothing matches.
ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
if (avatarView == null) {
break missingId;
}

// Reuses the root cast to FrameLayout; if the layout root is another view type, this throws
// ClassCastException before any later lookups run.
FrameLayout fryFull = (FrameLayout) rootView;

id = R.id.ivBtnAccept;
ImageView ivBtnAccept = ViewBindings.findChildViewById(rootView, id);
if (ivBtnAccept == null) {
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

id = R.id.llyBtnAccept;
LinearLayout llyBtnAccept = ViewBindings.findChildViewById(rootView, id);
if (llyBtnAccept == null) {
break missingId;
}

id = R.id.llyBtnsContainer;
LinearLayout llyBtnsContainer = ViewBindings.findChildViewById(rootView, id);
if (llyBtnsContainer == null) {
break missingId;
}

id = R.id.llyCamera;
LinearLayout llyCamera = ViewBindings.findChildViewById(rootView, id);
if (llyCamera == null) {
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

id = R.id.targetRender;
SurfaceViewRenderer targetRender = ViewBindings.findChildViewById(rootView, id);
if (targetRender == null) {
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

// The root is cast a second time for the rootView field, so it and fryFull end up as the same
// object.
return new ActLiveVideoReceivingBinding((FrameLayout) rootView, avatarView, fryFull, ivBtnAccept,
ivBtnCancel, ivCameraStatus, ivCoverStatus, ivMicStatus, ivScope, ivSpeakerStatus,
llyActions, llyBtnAccept, llyBtnsContainer, llyCamera, llyMic, llySpeaker,
llyUserContainer, targetRender, tvCallTime, tvCameraStatus, tvMicStatus, tvSpeakerStatus,
tvTargetName, tvTargetStatus);
}
// Turns the numeric ID into its resource name of the form package:id/name, so that for example a
// missing ivScope is named in the message rather than shown as a number.
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
