/*
 * Full-screen dialog that collects a remark and passes it to walletRemarkInputListener once
 * confirm is tapped with non-empty text. Cancel dismisses the dialog. Confirm leaves the dialog
 * open, so the caller decides when to close it.
 */
package com.chat.uikit.user.security.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chat.base.utils.WKToastUtils;
import com.chat.uikit.R;

public class WalletWithdrawRemarkDialogView extends Dialog {
    int keyboardHeight;
    public Activity currentContext;
    public String moneyRedpacket;
    private LinearLayout rootLayout;

    public WalletRemarkInputListener walletRemarkInputListener;

    public interface WalletRemarkInputListener {
        void onResult(String remark);
    }

    public WalletWithdrawRemarkDialogView(Activity context) {
        super(context);
        this.currentContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Remove the dialog title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Must follow requestWindowFeature, since window features cannot be requested after
        // content is set.
        setContentView(R.layout.frag_wallet_withdraw_remark_dialog);

        EditText inputRemarkET = this.findViewById(R.id.inputRemarkET);
        TextView cancelRemarkTV = this.findViewById(R.id.cancelRemarkTV);
        TextView confirmRemarkTV = this.findViewById(R.id.confirmRemarkTV);

        cancelRemarkTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        confirmRemarkTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an entirely empty field is rejected; a remark of just spaces passes this
                // check.
                if (inputRemarkET.getText().toString().isEmpty()) {
                    WKToastUtils.getInstance().showToast(currentContext.getString(com.chat.base.R.string.toast_remark_cannot_empty));
                    return;
                }
                // With no listener assigned, a valid confirm tap has no effect.
                if (walletRemarkInputListener != null) {
                    // The text is read again and passed untrimmed.
                    walletRemarkInputListener.onResult(inputRemarkET.getText().toString());
                }
            }
        });

        // Making dialog full screen
        Window window = getWindow();
        if (window != null) {
            // Set after the content view so the dialog covers the whole screen, with a transparent
            // window background behind the layout.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }
}
