/*
 * Shows a full-screen dialog for entering a transfer remark, with the input focused on open.
 * Cancel hides the soft keyboard through the owning Activity and dismisses. Confirm rejects an
 * empty field with a toast. Otherwise it hides the keyboard and passes the text to
 * transferRemarkInputListener if one is set. Confirm never dismisses the dialog itself, so it
 * remains on screen after a valid remark is delivered.
 */
package cn.telrenix.im.transfer.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.telrenix.im.transfer.R;

import com.chat.base.utils.SoftKeyboardUtils;
import com.chat.base.utils.WKToastUtils;

/**
 *   转账备注
 */
public class TransferRemarkDialogView extends Dialog {

    public Activity currentContext;

    public TransferRemarkDialogView(Activity context) {
        super(context);
        this.currentContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.frag_transfer_remark_dialog);
        EditText transferRemarkET = findViewById( R.id.inputTransferRemarkET);
        TextView cancelTransferRemarkTV = findViewById( R.id.cancelTransferRemarkTV);
        TextView confirmTransferRemarkTV = findViewById( R.id.confirmTransferRemarkTV);
        cancelTransferRemarkTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is hidden before dismiss, while the Activity still holds the
                // focused input.
                SoftKeyboardUtils.getInstance().hideSoftKeyboard(currentContext);
                TransferRemarkDialogView.this.dismiss();
            }
        });
        confirmTransferRemarkTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only zero length is rejected; a remark of spaces passes through unchanged.
                if (transferRemarkET.getText().toString().isEmpty()) {
                    WKToastUtils.getInstance().showToast("备注不能为空");
                } else {
                    SoftKeyboardUtils.getInstance().hideSoftKeyboard(currentContext);
                    // With no listener set, a valid remark just hides the keyboard and is dropped.
                    if (transferRemarkInputListener!=null) {
                        transferRemarkInputListener.onResult(transferRemarkET.getText().toString());
                    }
                }
            }
        });




        // 设置window属性
        Window window = getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.setBackgroundDrawableResource(android.R.color.transparent);

        }
        // 弹出时候，默认聚焦
        transferRemarkET.requestFocus();
    }

    public WalletRemarkInputListener transferRemarkInputListener;

    public interface WalletRemarkInputListener {
        void onResult(String remark);
    }
}
