/*
 * Maps the views of R.layout.act_setting_layout onto public final fields, so one inflation gives
 * typed handles to each row and label on the screen. Construction always passes through bind,
 * which either inflate method calls after inflating. bind resolves fifteen child ids in a fixed
 * order and stops at the first one it cannot find. On success the instance only mirrors the view
 * tree; it holds no other state and does not react to later changes in the hierarchy.
 */
package com.chat.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.uikit.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActSettingLayoutBinding implements ViewBinding {
  /**
   * The layout's root, kept private and returned through getRoot. It is typed LinearLayout because
   * bind casts its argument to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aboutLayout;

  @NonNull
  public final TextView changeAccountTV;

  @NonNull
  public final LinearLayout chatBgLayout;

  @NonNull
  public final LinearLayout clearChatMsgLayout;

  @NonNull
  public final LinearLayout clearImgCacheLayout;

  @NonNull
  public final LinearLayout darkLayout;

  @NonNull
  public final TextView darkStatusTv;

  @NonNull
  public final LinearLayout fontSizeLayout;

  @NonNull
  public final TextView imageCacheTv;

  @NonNull
  public final LinearLayout languageLayout;

  @NonNull
  public final TextView loginOutTv;

  @NonNull
  public final LinearLayout moduleLayout;

  @NonNull
  public final LinearLayout msgBackupLayout;

  @NonNull
  public final LinearLayout msgRecoveryLayout;

  /**
   * A SmartRefreshLayout from the smart refresh library. bind requires it like every other field,
   * so a layout variant without it cannot be bound by this class.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Only bind calls this, after confirming that none of the fifteen lookups returned null, so
   * every field is non-null for the binding's whole life.
   */
  private ActSettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout aboutLayout, @NonNull TextView changeAccountTV,
      @NonNull LinearLayout chatBgLayout, @NonNull LinearLayout clearChatMsgLayout,
      @NonNull LinearLayout clearImgCacheLayout, @NonNull LinearLayout darkLayout,
      @NonNull TextView darkStatusTv, @NonNull LinearLayout fontSizeLayout,
      @NonNull TextView imageCacheTv, @NonNull LinearLayout languageLayout,
      @NonNull TextView loginOutTv, @NonNull LinearLayout moduleLayout,
      @NonNull LinearLayout msgBackupLayout, @NonNull LinearLayout msgRecoveryLayout,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.aboutLayout = aboutLayout;
    this.changeAccountTV = changeAccountTV;
    this.chatBgLayout = chatBgLayout;
    this.clearChatMsgLayout = clearChatMsgLayout;
    this.clearImgCacheLayout = clearImgCacheLayout;
    this.darkLayout = darkLayout;
    this.darkStatusTv = darkStatusTv;
    this.fontSizeLayout = fontSizeLayout;
    this.imageCacheTv = imageCacheTv;
    this.languageLayout = languageLayout;
    this.loginOutTv = loginOutTv;
    this.moduleLayout = moduleLayout;
    this.msgBackupLayout = msgBackupLayout;
    this.msgRecoveryLayout = msgRecoveryLayout;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Satisfies ViewBinding.getRoot with the narrower LinearLayout type, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching. The returned root has no parent
    // LayoutParams until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested. The returned view is then
    // the layout root, which bind expects, and not the parent.
    View root = inflater.inflate(R.layout.act_setting_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent has to be non-null, since addView is invoked on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSettingLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any lookup jump straight to the error path. id is assigned before
    // each search, so after a break it still holds the id that failed. For example, with
    // aboutLayout present and changeAccountTV missing, the break happens at the second step and id
    // is R.id.changeAccountTV.
    missingId: {
      id = R.id.aboutLayout;
      LinearLayout aboutLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutLayout == null) {
        break missingId;
      }

      id = R.id.changeAccountTV;
      TextView changeAccountTV = ViewBindings.findChildViewById(rootView, id);
      if (changeAccountTV == null) {
        break missingId;
      }

      id = R.id.chatBgLayout;
      LinearLayout chatBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatBgLayout == null) {
        break missingId;
      }

      id = R.id.clearChatMsgLayout;
      LinearLayout clearChatMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (clearChatMsgLayout == null) {
        break missingId;
      }

      id = R.id.clearImgCacheLayout;
      LinearLayout clearImgCacheLayout = ViewBindings.findChildViewById(rootView, id);
      if (clearImgCacheLayout == null) {
        break missingId;
      }

      id = R.id.darkLayout;
      LinearLayout darkLayout = ViewBindings.findChildViewById(rootView, id);
      if (darkLayout == null) {
        break missingId;
      }

      id = R.id.darkStatusTv;
      TextView darkStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (darkStatusTv == null) {
        break missingId;
      }

      id = R.id.fontSizeLayout;
      LinearLayout fontSizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeLayout == null) {
        break missingId;
      }

      id = R.id.imageCacheTv;
      TextView imageCacheTv = ViewBindings.findChildViewById(rootView, id);
      if (imageCacheTv == null) {
        break missingId;
      }

      id = R.id.languageLayout;
      LinearLayout languageLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageLayout == null) {
        break missingId;
      }

      id = R.id.loginOutTv;
      TextView loginOutTv = ViewBindings.findChildViewById(rootView, id);
      if (loginOutTv == null) {
        break missingId;
      }

      id = R.id.moduleLayout;
      LinearLayout moduleLayout = ViewBindings.findChildViewById(rootView, id);
      if (moduleLayout == null) {
        break missingId;
      }

      id = R.id.msgBackupLayout;
      LinearLayout msgBackupLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgBackupLayout == null) {
        break missingId;
      }

      id = R.id.msgRecoveryLayout;
      LinearLayout msgRecoveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgRecoveryLayout == null) {
        break missingId;
      }

      // Last lookup. Reaching the line after it means all fifteen children were found, so a
      // missing refreshLayout is reported only when every earlier id was present.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Casts the root to LinearLayout. A layout whose root is another class fails here with
      // ClassCastException, not with the missing-id message below.
      return new ActSettingLayoutBinding((LinearLayout) rootView, aboutLayout, changeAccountTV,
          chatBgLayout, clearChatMsgLayout, clearImgCacheLayout, darkLayout, darkStatusTv,
          fontSizeLayout, imageCacheTv, languageLayout, loginOutTv, moduleLayout, msgBackupLayout,
          msgRecoveryLayout, refreshLayout);
    }
    // Runs only after a break. The name resolved from id, in package:id/entry form, makes the
    // exception say which view was absent. NullPointerException is the type thrown for a missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
