/*
 * Shows a full-screen, transparent-background dialog that displays a transfer amount and collects
 * a payment password through a PassWordLayout. When the layout reports the password complete, the
 * text goes straight to transferPayListener, so the caller must assign that field before the user
 * can finish typing. A global-layout listener on the decor view compares the display's real height
 * with the root view's height and keeps gaps over 150 pixels as keyboardHeight. The close icon
 * only dismisses the dialog.
 */
package cn.telrenix.im.transfer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telrenix.im.transfer.R;

import com.chat.base.views.password.PassWordLayout;

/**
 * @describe 密码输入框
 */
public class PaySendTransferDialogView extends Dialog {

    /**
     * Kept so the layout listener can reach the window service after construction.
     */
    public Context currentContext;
    private LinearLayout rootLayout;


    public PaySendTransferDialogView(Context context, String moneyTrans) {
        super(context);
        this.currentContext = context;
        this.moneyTransfer = moneyTrans;
    }

    /**
     * Shown verbatim in payMoneyTV, so the caller supplies any currency formatting.
     */
    public String moneyTransfer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise Android throws when
        // the feature is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 设置布局
        setContentView(R.layout.act_send_transfer_pay_dialog);
        TextView payMoneyTextView = findViewById(R.id.payMoneyTV);
        ImageView closePayImageView = findViewById( R.id.closePayIV);
        payMoneyTextView.setText(moneyTransfer);
        PassWordLayout passLayout = findViewById( R.id.passLayout);
        passLayout.setPwdChangeListener(new PassWordLayout.pwdChangeListener() {
            @Override
            public void onChange(String pwd) {
                // Only a mask is logged, never the typed digits.
                Log.e("密码改变", "******");
            }

            @Override
            public void onNull() {
                Log.e("密码改变", "null");
            }

            @Override
            public void onFinished(String pwd) {
                Log.e("密码改变", "结束");
                // Called without a null check, so an unset listener fails here on completion.
                transferPayListener.onResult(pwd);
            }
        });
        final View decorView = getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                WindowManager windowManager = ((WindowManager) currentContext.getSystemService(Context.WINDOW_SERVICE));
                Display display = windowManager.getDefaultDisplay();
                Point point = new Point();
                display.getRealSize(point);
                int displayHeight = point.y;
                // Example: real display height 2400 and root view height 1500 give a gap of 900,
                // which is stored; a gap of 100 is ignored and the earlier value stays.
                int heightGap = displayHeight - decorView.getRootView().getHeight();
                if (heightGap > 150) {
                    keyboardHeight = heightGap;
                }
            }
        });
        closePayImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PaySendTransferDialogView.this.dismiss();
            }
        });
        // 设置window属性
        Window window = getWindow();
        if (window != null) {
            // Applied after setContentView so the transparent full-screen window lets the layout
            // draw its own panel.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.setBackgroundDrawableResource(android.R.color.transparent);

        }
    }

    /**
     * Stays 0 until a layout pass sees a gap above 150.
     */
    int keyboardHeight;


    public TransferPayListener transferPayListener;

    public interface TransferPayListener {
        void onResult(String pwd);
    }
}
