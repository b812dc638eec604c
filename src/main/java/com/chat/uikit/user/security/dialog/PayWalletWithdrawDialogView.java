/*
 * Full-screen, title-less dialog that shows a withdrawal amount above a password entry layout and
 * passes the completed password to withdrawPayListener. The caller must assign that listener
 * before entry finishes, because onFinished calls it directly. While the dialog is open, a
 * global-layout listener compares the real display height with the root view height to record the
 * keyboard height. The close icon only dismisses the dialog and reports nothing.
 */
package com.chat.uikit.user.security.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chat.base.views.password.PassWordLayout;
import com.chat.uikit.R;

public class PayWalletWithdrawDialogView extends Dialog {
    /**
     * Last measured gap above 150 pixels between the display height and the root view height; it
     * stays 0 until such a gap is seen and keeps its last value after the keyboard hides.
     */
    int keyboardHeight;
    public Activity currentContext;
    public String moneyWithdraw;
    private LinearLayout rootLayout;

    public WithdrawPayListener withdrawPayListener;

    public interface WithdrawPayListener {
        void onResult(String pwd);
    }

    /**
     * The amount text is shown exactly as passed, with no formatting.
     */
    public PayWalletWithdrawDialogView(Activity context, String moneyWithdraw) {
        super(context);
        this.currentContext = context;
        this.moneyWithdraw = moneyWithdraw;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Remove the dialog title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature above has to run before this call, because Android rejects feature
        // requests once content has been set.
        setContentView(R.layout.frag_withdraw_pay_dialog);
        TextView payMoneyTV = this.findViewById(R.id.payMoneyTV);
        ImageView closePayIV = this.findViewById(R.id.closePayIV);
        payMoneyTV.setText(this.moneyWithdraw);
        PassWordLayout passWord = findViewById(R.id.passLayout);
        passWord.setPwdChangeListener(new PassWordLayout.pwdChangeListener() {
            @Override
            public void onChange(String s) {
                Log.e("密码改变", "change");
            }

            @Override
            public void onNull() {
                Log.e("密码改变", "null");
            }

            @Override
            public void onFinished(String s) {
                Log.e("密码改变", "结束");
                // Fires once the layout reports the password complete and hands the raw entry to
                // the caller.
                withdrawPayListener.onResult(s);
            }
        });
        final View decorView = getWindow().getDecorView();
        // Runs on every layout pass of the decor view, so each time the keyboard opens the stored
        // height is measured again.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                WindowManager windowManager = (WindowManager) currentContext.getSystemService(Context.WINDOW_SERVICE);
                Display display = windowManager.getDefaultDisplay();
                Point outPoint = new Point();
                display.getRealSize(outPoint);
                // Example: a real display height of 2400 and a root height of 1600 give 800, which
                // is stored; a gap of 100 from system bars alone falls under the threshold and is
                // ignored.
                int difference = outPoint.y - decorView.getRootView().getHeight();

                if (difference > 150) {
                    // 显示键盘
                    keyboardHeight = difference;
                }
            }
        });
        closePayIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Making dialog full screen
        Window window = getWindow();
        if (window != null) {
            // Applied after setContentView so the window fills the screen, and the transparent
            // background lets the layout draw its own backdrop.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }
}
