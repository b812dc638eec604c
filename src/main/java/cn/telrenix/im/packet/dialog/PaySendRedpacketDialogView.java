/*
 * Full-screen payment dialog that shows the amount text it was built with and collects a payment
 * password in a PassWordLayout. When the layout reports the password complete, onFinished hands it
 * to redpacketPayListener, which the creator must assign before the user finishes typing. The
 * close icon dismisses the dialog without calling the listener. A global layout listener estimates
 * the keyboard height on each layout pass and keeps it in keyboardHeight.
 */
package cn.telrenix.im.packet.dialog;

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

import cn.telrenix.im.redpacket.R;

import com.chat.base.views.password.PassWordLayout;

/**
 * 支付对话框
 */
public class PaySendRedpacketDialogView extends Dialog {
    private LinearLayout rootLayout;

    /**
     * Shown as-is in payMoneyTV and never parsed here.
     */
    public String moneyRedpacket;

    /**
     * Package-private and set directly by GroupSendRedpacketDialogView; it is called without a
     * null check.
     */
    GroupSendRedpacketDialogView.RedpacketPayListener redpacketPayListener;
    public Context currentContext;


    public PaySendRedpacketDialogView(Context context, String money) {
        super(context);
        this.currentContext = context;
        this.moneyRedpacket = money;

    }

    /**
     * Updated only when the estimate exceeds 150 pixels, so it keeps the last open-keyboard height
     * rather than dropping back to zero.
     */
    int keyboardHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.act_send_redpacket_pay_dialog);

        TextView payMoneyTV = findViewById(R.id.payMoneyTV);
        ImageView closeIV = findViewById(R.id.closePayIV);


        payMoneyTV.setText(moneyRedpacket);

        PassWordLayout passLayout = findViewById(R.id.passLayout);

        //监听支付密码输入
        passLayout.setPwdChangeListener(new PassWordLayout.pwdChangeListener() {
            @Override
            public void onChange(String password) {
                Log.e("密码改变","change");
            }

            @Override
            public void onNull() {
                Log.e("密码改变","null");
            }

            // The only callback that forwards anything; onChange and onNull only log.
            @Override
            public void onFinished(String password) {
                //密码输入完成
                Log.e("密码改变","结束");
                redpacketPayListener.onResult(password);
            }
        });
        final View decorView = getWindow().getDecorView();
        ViewTreeObserver viewTreeObserver = decorView.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 获取屏幕的高度
                WindowManager wm = (WindowManager) currentContext.getSystemService(Context.WINDOW_SERVICE);
                Display display = wm.getDefaultDisplay();
                Point size = new Point();
                display.getRealSize(size);
                int screenHeight = size.y;

                // 计算键盘高度
                int rootViewHeight = decorView.getRootView().getHeight();
                // The real display size includes the system bars, so this is the height the root
                // view does not cover. For example, a 2400 screen with a 1500 root view gives 900,
                // which counts as an open keyboard, while gaps of 150 or less are ignored.
                int keyboardHeight = screenHeight - rootViewHeight;

                if (keyboardHeight > 150) {
                    // 键盘弹出
                    PaySendRedpacketDialogView.this.keyboardHeight = keyboardHeight;
                }
            }
        });

        closeIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Same full-screen, transparent window setup as the group dialog, applied after the
        // content is set.
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

    }
}
