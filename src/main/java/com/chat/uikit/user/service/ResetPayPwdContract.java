/*
 * Callbacks that a pay-password reset screen offers its presenter: the SMS send result, the code
 * button, and loading and error display.
 */
package com.chat.uikit.user.service;

import android.widget.Button;

public class ResetPayPwdContract {
    public interface ResetPayPwdView {
        void setSendCodeResult(int code, String msg);

        Button getVerifyCodeBtn();

        void showLoading();

        void hideLoading();

        void showError(String error);
    }
}
