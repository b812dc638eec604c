/*
 * Verifies the user's identity before a payment password reset, using either an SMS code sent to
 * the bound phone or the login password, chosen by tab. verifyType follows the selected tab.
 * checkStatus enables the confirm button only while the field for that mode is non-empty. Sending
 * the SMS code goes through ResetPayPwdPresenter, which reports back through the ResetPayPwdView
 * methods, while the identity checks go through WalletModel. When either check returns code 200,
 * the activity opens WalletSettingPayPwdActivity in reset mode and finishes.
 */
package com.chat.uikit.user.security;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.chat.base.base.WKBaseActivity;
import com.chat.base.config.WKConfig;
import com.chat.base.entity.UserInfoEntity;
import com.chat.base.ui.Theme;
import com.chat.base.utils.StringUtils;
import com.chat.base.utils.singleclick.SingleClickUtil;
import com.chat.uikit.R;
import com.chat.uikit.databinding.ActResetPayPwdLayoutBinding;
import com.chat.uikit.user.service.ResetPayPwdContract;
import com.chat.uikit.user.service.ResetPayPwdPresenter;
import com.chat.uikit.user.service.WalletModel;
import com.google.android.material.tabs.TabLayout;
import com.xinbida.wukongim.utils.WKLoggerUtils;

public class ResetPayPwdActivity extends WKBaseActivity<ActResetPayPwdLayoutBinding> implements ResetPayPwdContract.ResetPayPwdView {

    private ResetPayPwdPresenter presenter;
    private UserInfoEntity userInfoEntity;
    /**
     * Tab labels from a string array. Indices 0 and 1 are read in initView, so the array needs at
     * least two entries.
     */
    private String[] verifyTitle;
    private int verifyType = 0; // 0:手机验证码重置密码，1：用户名密码重置密码


    @Override
    protected ActResetPayPwdLayoutBinding getViewBinding() {
        return ActResetPayPwdLayoutBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void setTitle(TextView titleTv) {
        titleTv.setText(R.string.reset_pay_pwd_title);
    }

    @Override
    protected void initPresenter() {
        presenter = new ResetPayPwdPresenter(this);

        userInfoEntity = WKConfig.getInstance().getUserInfo();
        WKLoggerUtils.getInstance().d("ResetPayPwdActivity --- " + userInfoEntity.toString());
        // A missing bound phone ends the screen with a message. The phone display and the code
        // request both read userInfoEntity.phone.
        if (TextUtils.isEmpty(userInfoEntity.phone)) {
            showToast(R.string.reset_pay_pwd_no_phone_bound);
            finish();
        }
    }

    @Override
    protected void initView() {
        // Both buttons take their background tint from Theme.colorAccount.
        wkVBinding.sureBtn.getBackground().setTint(Theme.colorAccount);
        wkVBinding.getVCodeBtn.getBackground().setTint(Theme.colorAccount);

        verifyTitle = getResources().getStringArray(R.array.reset_pay_pwd_verify_modal);
        // Add tabs using the array values
        wkVBinding.tabLayout.addTab(wkVBinding.tabLayout.newTab().setText(verifyTitle[0]));
        wkVBinding.tabLayout.addTab(wkVBinding.tabLayout.newTab().setText(verifyTitle[1]));

        // The zone gets a leading plus, so zone 86 is shown as +86. The number itself is masked by
        // StringUtils.hidePhone before display.
        wkVBinding.codeTv.setText(String.format("+%s", userInfoEntity.zone));
        wkVBinding.phoneEt.setText(StringUtils.hidePhone(userInfoEntity.phone));

        // Run once here so the button starts disabled when the SMS code field is empty, because
        // the watchers fire only on later edits.
        checkStatus();
    }

    @Override
    protected void initListener() {
        wkVBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The mode is chosen by comparing the tab text to the first title. Any other tab
                // selects password mode.
                if (tab.getText().equals(verifyTitle[0])) {
                    verifyType = 0;
                    wkVBinding.llyResetPayPwdVerify.setVisibility(View.VISIBLE);
                    wkVBinding.llyResetPayPwdNamePwd.setVisibility(View.GONE);
                } else {
                    verifyType = 1;
                    wkVBinding.llyResetPayPwdVerify.setVisibility(View.GONE);
                    wkVBinding.llyResetPayPwdNamePwd.setVisibility(View.VISIBLE);
                }
                // Re-evaluated because switching mode changes which field the button depends on.
                checkStatus();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // One watcher serves all three fields. afterTextChanged re-checks only the current mode's
        // field, so editing usernameEt never changes the result by itself.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkStatus();
            }
        };
        wkVBinding.usernameEt.addTextChangedListener(textWatcher);
        wkVBinding.userPwdEt.addTextChangedListener(textWatcher);
        wkVBinding.verifyEt.addTextChangedListener(textWatcher);

        // isSee true shows the password as plain text, and false masks it again.
        wkVBinding.userNamePwdCheckBox.setOnCheckedChangeListener((buttonView, isSee) -> {
            if (isSee)
                wkVBinding.userPwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            else
                wkVBinding.userPwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
            // Keeps the cursor at the end of the text after the display mode switches.
            wkVBinding.userPwdEt.setSelection(wkVBinding.userPwdEt.getText().length());
        });

        wkVBinding.getVCodeBtn.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(userInfoEntity.phone)) {
                // The request is skipped when no phone is bound. The final 2 is passed to the
                // presenter as is.
                presenter.getVerifyCode(userInfoEntity.zone, userInfoEntity.phone, 2);
            }
        });

        SingleClickUtil.onSingleClick(wkVBinding.sureBtn, v -> verifyIdentity());
    }

    /**
     * While the current mode's input is empty, the button is dimmed to 0.7 alpha and disabled. For
     * example, in password mode with userPwdEt empty, it stays disabled even if a code was typed.
     */
    private void checkStatus() {
        boolean isEmpty;
        if (verifyType == 0) {
            isEmpty = TextUtils.isEmpty(wkVBinding.verifyEt.getText().toString());
        } else {
            isEmpty = TextUtils.isEmpty(wkVBinding.userPwdEt.getText().toString());
        }
        if (isEmpty) {
            wkVBinding.sureBtn.setAlpha(0.7f);
            wkVBinding.sureBtn.setEnabled(false);
        } else {
            wkVBinding.sureBtn.setAlpha(1f);
            wkVBinding.sureBtn.setEnabled(true);
        }
    }

    /**
     * Repeats the emptiness checks of checkStatus with a toast. In both modes the loading popup is
     * dismissed in the callback before the result is handled, the payload is ignored, and only
     * code 200 moves on.
     */
    private void verifyIdentity() {
        if (verifyType == 0) {
            String verifyCode = wkVBinding.verifyEt.getText().toString();
            if (TextUtils.isEmpty(verifyCode)) {
                showToast(R.string.reset_pay_pwd_enter_verification_code);
                return;
            }
            loadingPopup.show();
            WalletModel.getInstance().verifyIdentityWithSMS(verifyCode, "change_phone", (code, msg, payload) -> {
                loadingPopup.dismiss();
                if (code == 200) {
                    // GO TO RESET PASSWORD PAGE
                    go2ResetPayPwd();
                } else
                    showToast(msg);
            });
        } else {
            String password = wkVBinding.userPwdEt.getText().toString();
            if (TextUtils.isEmpty(password)) {
                showToast(R.string.reset_pay_pwd_enter_password);
                return;
            }
            loadingPopup.show();
            WalletModel.getInstance().verifyIdentityWithPassword(password, (code, msg, payload) -> {
                loadingPopup.dismiss();
                if (code == 200) {
                    // GO TO RESET PASSWORD PAGE
                    go2ResetPayPwd();
                } else
                    showToast(msg);
            });
        }
    }

    /**
     * Finishing here removes this screen from the back stack, so pressing back on the reset screen
     * does not return to verification.
     */
    private void go2ResetPayPwd() {
        Intent intent = new Intent(ResetPayPwdActivity.this, WalletSettingPayPwdActivity.class);
        intent.putExtra("type", WalletSettingPayPwdActivity.TYPE_PWD_RESET);
        intent.putExtra("isFromResetPayPwd", true);
        startActivity(intent);
        finish();
    }

    /**
     * Called with the send-code result. Only code 200 shows the success toast and starts the
     * presenter's timer; any other code shows the server message.
     */
    @Override
    public void setSendCodeResult(int code, String msg) {
        if (code == 200) {
            showToast(R.string.reset_pay_pwd_verification_code_sent_successfully);
            presenter.startTimer();
        } else
            showToast(msg);
    }

    /**
     * Returns the send-code button to whoever holds this view through ResetPayPwdView.
     */
    @Override
    public Button getVerifyCodeBtn() {
        return wkVBinding.getVCodeBtn;
    }

    @Override
    public void showLoading() {
        loadingPopup.show();
    }

    /**
     * Errors reported through the view interface appear in a one-button dialog rather than a
     * toast.
     */
    @Override
    public void showError(String error) {
        showSingleBtnDialog(error);
    }

    @Override
    public void hideLoading() {
        loadingPopup.dismiss();
    }
}
