/*
 * Exposes the views of R.layout.act_setting_security_layout as typed public final fields,
 * including four SwitchView toggles and a SmartRefreshLayout. Callers obtain an instance from
 * inflate, which always calls bind after inflating, or from bind directly on an existing root.
 * bind checks eighteen child ids one after another, in the order of the field declarations. A
 * single missing id aborts the whole binding with an exception that names that id. Once built, the
 * binding only holds these view references, and getRoot returns the LinearLayout root.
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

import com.chat.base.ui.components.SwitchView;
import com.chat.uikit.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActSettingSecurityLayoutBinding implements ViewBinding {
  /**
   * Private root reference, reachable only through getRoot. It is the same object bind received,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout blackListLayout;

  /**
   * The only FrameLayout among the fields. The view with this id must be a FrameLayout or a
   * subclass of it, because bind assigns the generic lookup result to this type and an unrelated
   * class throws ClassCastException.
   */
  @NonNull
  public final FrameLayout changePhoneLayout;

  @NonNull
  public final LinearLayout chatPwdLayout;

  @NonNull
  public final LinearLayout commonPrivacyLayout;

  @NonNull
  public final LinearLayout destroyAccountLayout;

  @NonNull
  public final LinearLayout deviceLayout;

  @NonNull
  public final LinearLayout disconnectedScreenSaverLayout;

  /**
   * SwitchView comes from com.chat.base.ui.components, not from the framework. disconnectedSwitch,
   * idSwitch, phoneSwitch and stealthSwitch all need a view of that class under their ids.
   */
  @NonNull
  public final SwitchView disconnectedSwitch;

  @NonNull
  public final SwitchView idSwitch;

  @NonNull
  public final LinearLayout lockScreenPasswordLayout;

  @NonNull
  public final SwitchView phoneSwitch;

  /**
   * A SmartRefreshLayout, required like the rest. A layout without this id cannot be bound even if
   * every other view is present.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView searchIdTv;

  @NonNull
  public final LinearLayout searchWithId;

  @NonNull
  public final LinearLayout searchWithPhoneLayout;

  @NonNull
  public final SwitchView stealthSwitch;

  @NonNull
  public final TextView tvScreenLockStatus;

  @NonNull
  public final LinearLayout userStatusLayout;

  private ActSettingSecurityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout blackListLayout, @NonNull FrameLayout changePhoneLayout,
      @NonNull LinearLayout chatPwdLayout, @NonNull LinearLayout commonPrivacyLayout,
      @NonNull LinearLayout destroyAccountLayout, @NonNull LinearLayout deviceLayout,
      @NonNull LinearLayout disconnectedScreenSaverLayout,
      @NonNull SwitchView disconnectedSwitch, @NonNull SwitchView idSwitch,
      @NonNull LinearLayout lockScreenPasswordLayout, @NonNull SwitchView phoneSwitch,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView searchIdTv,
      @NonNull LinearLayout searchWithId, @NonNull LinearLayout searchWithPhoneLayout,
      @NonNull SwitchView stealthSwitch, @NonNull TextView tvScreenLockStatus,
      @NonNull LinearLayout userStatusLayout) {
    this.rootView = rootView;
    this.blackListLayout = blackListLayout;
    this.changePhoneLayout = changePhoneLayout;
    this.chatPwdLayout = chatPwdLayout;
    this.commonPrivacyLayout = commonPrivacyLayout;
    this.destroyAccountLayout = destroyAccountLayout;
    this.deviceLayout = deviceLayout;
    this.disconnectedScreenSaverLayout = disconnectedScreenSaverLayout;
    this.disconnectedSwitch = disconnectedSwitch;
    this.idSwitch = idSwitch;
    this.lockScreenPasswordLayout = lockScreenPasswordLayout;
    this.phoneSwitch = phoneSwitch;
    this.refreshLayout = refreshLayout;
    this.searchIdTv = searchIdTv;
    this.searchWithId = searchWithId;
    this.searchWithPhoneLayout = searchWithPhoneLayout;
    this.stealthSwitch = stealthSwitch;
    this.tvScreenLockStatus = tvScreenLockStatus;
    this.userStatusLayout = userStatusLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root typed as LinearLayout, narrowing the View return type declared by
    // ViewBinding.
    return rootView;
  }

  @NonNull
  public static ActSettingSecurityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false. The root is returned detached and
    // without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSettingSecurityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the inflated root for bind. A
    // non-null parent still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.act_setting_security_layout, parent, false);
    if (attachToParent) {
      // parent is @Nullable in the signature but must be non-null when attachToParent is true,
      // because addView is called on it unguarded.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSettingSecurityLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step writes id before calling findChildViewById, so a break carries the failing id out
    // of the block to the error path below. For example, if the first six views exist but
    // disconnectedScreenSaverLayout does not, id is R.id.disconnectedScreenSaverLayout and the
    // remaining eleven lookups are skipped.
    missingId: {
      id = R.id.blackListLayout;
      LinearLayout blackListLayout = ViewBindings.findChildViewById(rootView, id);
      if (blackListLayout == null) {
        break missingId;
      }

      // The lookup result is assigned to the local's type. A view of another class under this id
      // throws ClassCastException here instead of producing a null.
      id = R.id.changePhoneLayout;
      FrameLayout changePhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (changePhoneLayout == null) {
        break missingId;
      }

      id = R.id.chatPwdLayout;
      LinearLayout chatPwdLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatPwdLayout == null) {
        break missingId;
      }

      id = R.id.commonPrivacyLayout;
      LinearLayout commonPrivacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonPrivacyLayout == null) {
        break missingId;
      }

      id = R.id.destroyAccountLayout;
      LinearLayout destroyAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (destroyAccountLayout == null) {
        break missingId;
      }

      id = R.id.deviceLayout;
      LinearLayout deviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceLayout == null) {
        break missingId;
      }

      id = R.id.disconnectedScreenSaverLayout;
      LinearLayout disconnectedScreenSaverLayout = ViewBindings.findChildViewById(rootView, id);
      if (disconnectedScreenSaverLayout == null) {
        break missingId;
      }

      id = R.id.disconnectedSwitch;
      SwitchView disconnectedSwitch = ViewBindings.findChildViewById(rootView, id);
      if (disconnectedSwitch == null) {
        break missingId;
      }

      id = R.id.idSwitch;
      SwitchView idSwitch = ViewBindings.findChildViewById(rootView, id);
      if (idSwitch == null) {
        break missingId;
      }

      id = R.id.lockScreenPasswordLayout;
      LinearLayout lockScreenPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (lockScreenPasswordLayout == null) {
        break missingId;
      }

      id = R.id.phoneSwitch;
      SwitchView phoneSwitch = ViewBindings.findChildViewById(rootView, id);
      if (phoneSwitch == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.searchIdTv;
      TextView searchIdTv = ViewBindings.findChildViewById(rootView, id);
      if (searchIdTv == null) {
        break missingId;
      }

      id = R.id.searchWithId;
      LinearLayout searchWithId = ViewBindings.findChildViewById(rootView, id);
      if (searchWithId == null) {
        break missingId;
      }

      id = R.id.searchWithPhoneLayout;
      LinearLayout searchWithPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchWithPhoneLayout == null) {
        break missingId;
      }

      id = R.id.stealthSwitch;
      SwitchView stealthSwitch = ViewBindings.findChildViewById(rootView, id);
      if (stealthSwitch == null) {
        break missingId;
      }

      id = R.id.tvScreenLockStatus;
      TextView tvScreenLockStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenLockStatus == null) {
        break missingId;
      }

      // Final check. Passing it means all eighteen required views were found under rootView.
      id = R.id.userStatusLayout;
      LinearLayout userStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (userStatusLayout == null) {
        break missingId;
      }

      // The LinearLayout cast applies to rootView itself, so a root of another class throws
      // ClassCastException here even after every child lookup succeeded.
      return new ActSettingSecurityLayoutBinding((LinearLayout) rootView, blackListLayout,
          changePhoneLayout, chatPwdLayout, commonPrivacyLayout, destroyAccountLayout, deviceLayout,
          disconnectedScreenSaverLayout, disconnectedSwitch, idSwitch, lockScreenPasswordLayout,
          phoneSwitch, refreshLayout, searchIdTv, searchWithId, searchWithPhoneLayout, stealthSwitch,
          tvScreenLockStatus, userStatusLayout);
    }
    // Reached only by a break. id still holds the lookup that failed, and getResourceName turns it
    // into a package:id/entry string for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
