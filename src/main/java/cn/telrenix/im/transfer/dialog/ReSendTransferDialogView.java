/*
 * Shows a full-screen confirmation dialog asking whether to send a reminder for the transfer
 * identified by transferId. Cancel only dismisses. Confirm calls TransferModel.reSendRemind with
 * that id. On code 200 the callback toasts a localized success string and closes the dialog; on
 * any other code it toasts the server message and leaves the dialog open, so the user can try
 * again or cancel.
 */
package cn.telrenix.im.transfer.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.telrenix.im.transfer.R;
import cn.telrenix.im.transfer.service.TransferModel;

import com.chat.base.utils.WKToastUtils;

/**
 * 发送提醒
 */
public class ReSendTransferDialogView extends Dialog {

    /**
     * Needed as an Activity so the success string can be resolved from resources inside the
     * callback.
     */
    public Activity currentContext;
    public String transferId;

    public ReSendTransferDialogView(Activity context, String transferId) {
        super(context);
        this.currentContext = context;
        this.transferId = transferId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, as Android rejects feature requests once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.frag_resend_transfer_dialog);
        TextView resendCancelTV = findViewById( R.id.resendCancelTV);
        TextView resendConfirmTV = findViewById( R.id.resendConfirmTV);
        resendCancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReSendTransferDialogView.this.dismiss();
            }
        });
        resendConfirmTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback may run after the dialog is closed by cancel, and it still calls
                // dismiss or shows a toast.
                TransferModel.getInstance().reSendRemind(transferId, (code, msg) -> {
                    // Only exactly 200 counts as success; every other code falls through to the
                    // error toast.
                    if (code == 200) {
                        WKToastUtils.getInstance().showToast(currentContext.getString(R.string.send_remind_succ));
                        ReSendTransferDialogView.this.dismiss();
                    }else {
                        // The dialog stays shown, so confirm can be pressed again.
                        WKToastUtils.getInstance().showToast(msg);
                    }
                });
            }
        });




        // 设置window属性
        Window window = getWindow();
        // Same window setup as the other transfer dialogs: full screen, no background, so the
        // layout draws the visible card.
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    public WalletRemarkInputListener transferRemarkInputListener;

    public interface WalletRemarkInputListener {
        void onResult(String remark);
    }
}
