/*
 * Shows the account's privacy and security switches, the screen-lock status, and rows that open
 * related screens. initView sets four switches from the setting flags of the cached user info,
 * where 1 means on. initListener wires each switch to a server update. On success the callback
 * saves that key into the cache, and on failure it reverts the switch. A "user_info_refresh"
 * endpoint method is registered so the screen-lock label updates when user info changes elsewhere,
 * and onDestroy removes it. The other rows open separate activities for the chat password,
 * screen-lock password, logged devices, blacklist and account cancellation.
 */
package com.chat.uikit.user.security;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.chat.base.base.WKBaseActivity;
import com.chat.base.config.WKConfig;
import com.chat.base.endpoint.EndpointManager;
import com.chat.base.endpoint.entity.SettingItemMenu;
import com.chat.base.entity.UserInfoEntity;
import com.chat.base.utils.singleclick.SingleClickUtil;
import com.chat.uikit.R;
import com.chat.uikit.databinding.ActSettingSecurityLayoutBinding;
import com.chat.uikit.user.service.UserModel;

public class MySecuritySettingActivity extends WKBaseActivity<ActSettingSecurityLayoutBinding> {
    /**
     * initView dereferences this entity and its setting, so it must be set before initView runs.
     * The failure branches below write their reverts into it.
     */
    private UserInfoEntity userInfoEntity;

    @Override
    protected ActSettingSecurityLayoutBinding getViewBinding() {
        return ActSettingSecurityLayoutBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void setTitle(TextView titleTv) {
        titleTv.setText(getResources().getText(R.string.setting_security));
    }

    @Override
    protected void initPresenter() {
        // Captured once. The switch listeners mutate this same object; a success saves only its key.
        userInfoEntity = WKConfig.getInstance().getUserInfo();

    }

    @Override
    protected void initView() {
        // Refresh and load-more are turned off while over-scroll drag stays on, so the list can
        // bounce but never triggers loading.
        wkVBinding.refreshLayout.setEnableRefresh(false);
        wkVBinding.refreshLayout.setEnableOverScrollDrag(true);
        wkVBinding.refreshLayout.setEnableLoadMore(false);
        // Each switch shows on only when its flag equals exactly 1, and any other value shows it
        // off.
        wkVBinding.phoneSwitch.setChecked(userInfoEntity.setting.search_by_phone == 1);
        wkVBinding.idSwitch.setChecked(userInfoEntity.setting.search_by_short == 1);
        wkVBinding.stealthSwitch.setChecked(userInfoEntity.setting.stealth == 1);
        wkVBinding.disconnectedSwitch.setChecked(userInfoEntity.setting.offline_protection == 1);
        // The lock label is read from the cache each time, not from userInfoEntity, so it also
        // reflects changes saved after this screen opened.
        checkScreenLock();
        // Passes this activity and the change-phone row to whatever handler is registered under
        // this endpoint name. That handler defines how the row behaves.
        EndpointManager.getInstance().invoke("change_phone_view_handle", new SettingItemMenu(this, wkVBinding.changePhoneLayout));
    }

    @Override
    protected void initListener() {
        // The argument is ignored and only the lock label is recomputed. Null is returned because
        // no result is used.
        EndpointManager.getInstance().setMethod("user_info_refresh", o -> {
            checkScreenLock();
            return null;
        });
        wkVBinding.phoneSwitch.setOnCheckedChangeListener((view, isChecked) -> {
            // isPressed is true only during a user touch. This filters out programmatic setChecked
            // calls, such as the revert in the failure branch, so they send no new request.
            if (view.isPressed()) {
                // The entity is changed before the request. On code 200 the key is saved into the
                // user as cached now; otherwise the change is undone and the server message shown.
                userInfoEntity.setting.search_by_phone = isChecked ? 1 : 0;
                UserModel.getInstance().updateUserSetting("search_by_phone", userInfoEntity.setting.search_by_phone, (code, msg) -> {
                    if (code == 200) {
                        // The cache is read fresh rather than saving userInfoEntity back, so
                        // fields saved elsewhere since this screen opened are not overwritten.
                        UserInfoEntity saved = WKConfig.getInstance().getUserInfo();
                        saved.setting.search_by_phone = isChecked ? 1 : 0;
                        WKConfig.getInstance().saveUserInfo(saved);
                    } else {
                        // For example, a failed attempt to turn the switch on (isChecked true)
                        // puts the flag back to 0.
                        userInfoEntity.setting.search_by_phone = isChecked ? 0 : 1;
                        wkVBinding.phoneSwitch.setChecked(!isChecked);
                        showToast(msg);
                    }
                });
            }
        });
        // Same request, save and revert pattern as the phone switch, for the search_by_short key.
        wkVBinding.idSwitch.setOnCheckedChangeListener((view, isChecked) -> {
            if (view.isPressed()) {
                userInfoEntity.setting.search_by_short = isChecked ? 1 : 0;
                UserModel.getInstance().updateUserSetting("search_by_short", userInfoEntity.setting.search_by_short, (code, msg) -> {
                    if (code == 200) {
                        UserInfoEntity saved = WKConfig.getInstance().getUserInfo();
                        saved.setting.search_by_short = isChecked ? 1 : 0;
                        WKConfig.getInstance().saveUserInfo(saved);
                    } else {
                        userInfoEntity.setting.search_by_short = isChecked ? 0 : 1;
                        wkVBinding.idSwitch.setChecked(!isChecked);
                        showToast(msg);
                    }
                });
            }
        });
        // Same pattern, for the stealth key.
        wkVBinding.stealthSwitch.setOnCheckedChangeListener((view, isChecked) -> {
            if (view.isPressed()) {
                userInfoEntity.setting.stealth = isChecked ? 1 : 0;
                UserModel.getInstance().updateUserSetting("stealth", userInfoEntity.setting.stealth, (code, msg) -> {
                    if (code == 200) {
                        UserInfoEntity saved = WKConfig.getInstance().getUserInfo();
                        saved.setting.stealth = isChecked ? 1 : 0;
                        WKConfig.getInstance().saveUserInfo(saved);
                    } else {
                        userInfoEntity.setting.stealth = isChecked ? 0 : 1;
                        wkVBinding.stealthSwitch.setChecked(!isChecked);
                        showToast(msg);
                    }
                });
            }
        });
        // Same pattern, for the offline_protection key.
        wkVBinding.disconnectedSwitch.setOnCheckedChangeListener((view, isChecked) -> {
            if (view.isPressed()) {
                userInfoEntity.setting.offline_protection = isChecked ? 1 : 0;
                UserModel.getInstance().updateUserSetting("offline_protection", userInfoEntity.setting.offline_protection, (code, msg) -> {
                    if (code == 200) {
                        UserInfoEntity saved = WKConfig.getInstance().getUserInfo();
                        saved.setting.offline_protection = isChecked ? 1 : 0;
                        WKConfig.getInstance().saveUserInfo(saved);
                    } else {
                        userInfoEntity.setting.offline_protection = isChecked ? 0 : 1;
                        wkVBinding.disconnectedSwitch.setChecked(!isChecked);
                        showToast(msg);
                    }
                });
            }
        });
        wkVBinding.chatPwdLayout.setOnClickListener(v -> startActivity(new Intent(MySecuritySettingActivity.this, ChatPwdSetActivity.class)));
        wkVBinding.lockScreenPasswordLayout.setOnClickListener(v -> {
            Intent intent = new Intent(MySecuritySettingActivity.this, ScreenLockPwdActivity.class);
            // Type 0 is passed when no screen-lock password is cached and 3 when one exists;
            // ScreenLockPwdActivity defines what each type means.
            if (TextUtils.isEmpty(WKConfig.getInstance().getUserInfo().lock_screen_pwd)) {
                intent.putExtra("type", 0);
            } else {
                intent.putExtra("type", 3);
            }
            startActivity(intent);
        });
        // These three rows are wired through SingleClickUtil instead of a plain
        // setOnClickListener.
        SingleClickUtil.onSingleClick(wkVBinding.deviceLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MySecuritySettingActivity.this, LoggedDevicesManagerActivity.class);
                startActivity(intent);
            }
        });
        SingleClickUtil.onSingleClick(wkVBinding.blackListLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MySecuritySettingActivity.this, MyBlackListUsersActivity.class);
                startActivity(intent);
            }
        });
        SingleClickUtil.onSingleClick(wkVBinding.destroyAccountLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(MySecuritySettingActivity.this, AccountCancellationActivity.class));
            }
        });
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either case shows the unlocked text; any
     * other value shows the open status.
     */
    private void checkScreenLock() {
        if (TextUtils.isEmpty(WKConfig.getInstance().getUserInfo().lock_screen_pwd)) {
            wkVBinding.tvScreenLockStatus.setText(R.string.screen_unlock);
        } else {
            wkVBinding.tvScreenLockStatus.setText(R.string.status_open);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the method stops later "user_info_refresh" calls from reaching checkScreenLock
        // and the binding of a destroyed activity.
        EndpointManager.getInstance().remove("user_info_refresh");
    }

    /**
     * The empty body means menu providers handed to this activity are ignored and add no menu
     * items.
     */
    @Override
    public void addMenuProvider(MenuProvider provider, LifecycleOwner owner, Lifecycle.State state) {}
}
