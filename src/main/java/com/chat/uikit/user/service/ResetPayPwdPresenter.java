/*
 * getVerifyCode shows loading and asks WalletModel to send the code, then hides loading and passes
 * the result to the view. startTimer is called separately and disables the view's code button for
 * sixty seconds.
 */
package com.chat.uikit.user.service;

import android.os.CountDownTimer;
import android.widget.Button;

import com.chat.uikit.R;

/**
 * Sends the SMS code for a pay-password reset and counts down before another may be asked for.
 */
public class ResetPayPwdPresenter {
    private static final int RESEND_SECONDS = 60;
    private final ResetPayPwdContract.ResetPayPwdView view;

    public ResetPayPwdPresenter(ResetPayPwdContract.ResetPayPwdView view) {
        this.view = view;
    }

    public void getVerifyCode(String zone, String phone, int type) {
        view.showLoading();
        WalletModel.getInstance().sendSMS(zone, phone, type, (code, msg) -> {
            // Loading is hidden before the result is shown, whether the send succeeded or failed.
            view.hideLoading();
            view.setSendCodeResult(code, msg);
        });
    }

    public void startTimer() {
        Button button = view.getVerifyCodeBtn();
        button.setEnabled(false);
        // 60 * 1000L keeps the product a long, and a tick comes every 1000 ms.
        new CountDownTimer(RESEND_SECONDS * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // millisUntilFinished / 1000 truncates, so with 59400 ms left the label shows 59.
                button.setText(button.getContext().getString(R.string.resend_in_seconds, millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                button.setEnabled(true);
                button.setText(R.string.get_verify_code);
            }
        }.start();
    }
}
