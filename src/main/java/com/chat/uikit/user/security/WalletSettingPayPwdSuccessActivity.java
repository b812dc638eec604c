/*
 * Shows the final screen after a pay password is set or reset. It leaves the title blank and
 * closes itself when the finish text is tapped.
 */
package com.chat.uikit.user.security;

import android.widget.TextView;

import com.chat.base.base.WKBaseActivity;
import com.chat.uikit.databinding.ActWalletPayPwdSuccessLayoutBinding;

public class WalletSettingPayPwdSuccessActivity extends WKBaseActivity<ActWalletPayPwdSuccessLayoutBinding> {

    @Override
    protected ActWalletPayPwdSuccessLayoutBinding getViewBinding() {
        return ActWalletPayPwdSuccessLayoutBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void setTitle(TextView tvTitle) {
        tvTitle.setText("");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        wkVBinding.finishTv.setOnClickListener((v)->{
            finish();
        });
    }
}
