/*
 * Lets the user withdraw money from their wallet. initData fetches wallet info, shows the
 * remaining balance and stores it as maxMoney, and a watcher clamps any typed amount above that
 * cap. A remark is entered through WalletWithdrawRemarkDialogView, kept in remark, and shown on
 * the label followed by 修改 in blue. Applying checks the amount and label, then opens
 * PayWalletWithdrawDialogView. Its result goes with the amount and remark to WalletModel.withdraw.
 * On code 200 the dialog closes, "refresh_wallet" is invoked and the screen finishes.
 */
package com.chat.uikit.user.security;

import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.chat.base.base.WKBaseActivity;
import com.chat.base.endpoint.EndpointManager;
import com.chat.base.utils.StringUtils;
import com.chat.base.utils.WKToastUtils;
import com.chat.uikit.databinding.ActWalletWithdrawLayoutBinding;
import com.chat.uikit.enity.WalletInfo;
import com.chat.uikit.user.security.dialog.PayWalletWithdrawDialogView;
import com.chat.uikit.user.security.dialog.WalletWithdrawRemarkDialogView;
import com.chat.uikit.user.service.WalletModel;

import java.util.Objects;

public class WKWalletWithdrawActivity extends WKBaseActivity<ActWalletWithdrawLayoutBinding> {
    /**
     * Holds the last wallet info received, and stays null until getWalletInfo gets a non-null
     * payload.
     */
    public WalletInfo walletInfo;
    /**
     * Set only by the remark dialog. The apply check reads the label text, but this field is what
     * is sent.
     */
    private String remark;
    /**
     * Cap for the amount field. It is 0 until wallet info arrives, so for example typing 5 before
     * then is clamped to "0.0".
     */
    double maxMoney;

    @Override
    protected ActWalletWithdrawLayoutBinding getViewBinding() {
        return ActWalletWithdrawLayoutBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void setTitle(TextView titleTv) {
        // The title is left blank.
        titleTv.setText("");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        wkVBinding.inputMoneyET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try {
                    // Text that does not parse, such as an empty field or a lone ".", throws
                    // NumberFormatException and is left unchanged.
                    double amount = Double.parseDouble(charSequence.toString());
                    // Replacing the text re-enters this watcher. The new value equals maxMoney
                    // rather than exceeding it, so it stops after one pass. For example, with a
                    // balance of 50 and input 60, the text becomes "50.0".
                    if (amount > maxMoney) {
                        wkVBinding.inputMoneyET.setText(String.valueOf(maxMoney));
                        // Moves the cursor to the end of the clamped text.
                        wkVBinding.inputMoneyET.setSelection(String.valueOf(maxMoney).length());
                    }
                } catch (NumberFormatException e) {
                    // 数字格式错误，不作处理
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        wkVBinding.inputMoneyET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent key) {
                // Only the done action is consumed, and it just hides the keyboard. Any other
                // action returns false so default handling applies.
                if (actionId == EditorInfo.IME_ACTION_DONE) {

                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

                    // The window token is null when the view is not attached, so hiding is skipped
                    // in that case.
                    if (imm != null && textView.getWindowToken() != null) {
                        imm.hideSoftInputFromWindow(textView.getWindowToken(), 0);
                    }
                    return true;
                }
                return false;
            }
        });
        wkVBinding.closeWithdrawIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        wkVBinding.withdrawRemarkTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WalletWithdrawRemarkDialogView walletWithdrawRemarkDialogView = new WalletWithdrawRemarkDialogView(WKWalletWithdrawActivity.this);
                walletWithdrawRemarkDialogView.walletRemarkInputListener = inputRemark -> {
                    walletWithdrawRemarkDialogView.dismiss();
                    remark = inputRemark;
                    // The span offsets assume a two-character suffix. For example, remark "abc"
                    // becomes "abc修改" (length 5), with characters 0–3 in black and 3–5 in blue.
                    String input = inputRemark + "修改";

                    // 创建 SpannableString 对象
                    SpannableString spannableString = new SpannableString(input);

                    // 设置文本的颜色
                    ForegroundColorSpan foregroundSpanBlack = new ForegroundColorSpan(Color.BLACK);// 设置为黑色
                    spannableString.setSpan(foregroundSpanBlack, 0, input.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置字符串前部分的颜色

                    ForegroundColorSpan foregroundSpanBlue = new ForegroundColorSpan(Color.BLUE); // 设置为蓝色
                    spannableString.setSpan(foregroundSpanBlue, input.length() - 2, input.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置 "修改" 部分的颜色


                    wkVBinding.withdrawRemarkTV.setText(spannableString);
                };
                walletWithdrawRemarkDialogView.show();
            }
        });
        wkVBinding.applyWithdrawTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // requireNonNull throws if getText returns null instead of treating it as empty.
                String money = Objects.requireNonNull(wkVBinding.inputMoneyET.getText()).toString();
                String remarkText = Objects.requireNonNull(wkVBinding.withdrawRemarkTV.getText()).toString();
                if (money.isEmpty()) {
                    showToast("请输入提现金额");
                    return;
                }
                // The label text is checked, not remark. A label that is empty or ends in 备注
                // counts as no remark entered.
                if (remarkText.isEmpty() || remarkText.endsWith("备注")) {
                    showToast("请输入输入备注");
                    return;
                }

                PayWalletWithdrawDialogView payWalletWithdrawDialog = new PayWalletWithdrawDialogView(WKWalletWithdrawActivity.this, money);
                payWalletWithdrawDialog.withdrawPayListener = result -> {
                    // The amount text is converted with StringUtils.StringToFloat, and the pay
                    // dialog's result is passed along with it. On failure the dialog stays open
                    // and only the message is shown.
                    WalletModel.getInstance().withdraw(StringUtils.StringToFloat(money), remark, result, (code, msg) -> {
                        if (code == 200) {
                            payWalletWithdrawDialog.dismiss();
                            // Invokes whatever is registered under "refresh_wallet" with an empty
                            // argument before this screen closes.
                            EndpointManager.getInstance().invoke("refresh_wallet", "");
                            finish();
                        } else {
                            WKToastUtils.getInstance().showToast(msg);
                        }
                    });
                };
                payWalletWithdrawDialog.show();
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();

        getWalletInfo();
    }

    /**
     * Called from initData. A success replaces walletInfo, the shown balance and the maxMoney cap
     * together.
     */
    public void getWalletInfo() {
        WalletModel.getInstance().getWalletInfo((code, msg, data) -> {
            // A null payload is treated as failure, and maxMoney keeps its previous value.
            if (data == null) {
                showToast(msg);
            } else {
                walletInfo = data;
                // Appending "" converts the number to text, so the label shows it in its default
                // string form.
                wkVBinding.retainMoneyTV.setText(walletInfo.remain_money + "");
                maxMoney = walletInfo.remain_money;
            }
        });
    }
}
