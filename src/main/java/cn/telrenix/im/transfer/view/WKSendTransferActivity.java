/*
 * Lets the user enter an amount, an optional remark and a payment password to send a transfer to
 * one member of a chat channel. initData reads the channel and member ids from the launching
 * Intent and asks TransferModel for the recipient's profile and the wallet balance; the balance
 * becomes the cap that the amount field is clamped to. A text watcher enables the submit button
 * only for a positive amount. Submit, or the keyboard's next action, calls sendTransfer, which
 * opens a password dialog whose callback posts the transfer. A 200 reply closes the dialog and the
 * activity; any other code shows the server message.
 */
package cn.telrenix.im.transfer.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import cn.telrenix.im.transfer.R;
import cn.telrenix.im.transfer.databinding.ActSendTransferLayoutBinding;
import cn.telrenix.im.transfer.dialog.PaySendTransferDialogView;
import cn.telrenix.im.transfer.dialog.TransferRemarkDialogView;
import cn.telrenix.im.transfer.service.TransferModel;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseActivity;
import com.chat.base.config.WKApiConfig;
import com.chat.base.glide.GlideUtils;
import com.chat.base.utils.SoftKeyboardUtils;
import com.chat.base.utils.StringUtils;
import com.chat.base.utils.WKToastUtils;

public class WKSendTransferActivity extends WKBaseActivity<ActSendTransferLayoutBinding> {
    /**
     * Filled from Intent extras in initData and sent as channel_id, channel_type and receive_uid
     * in the pay request.
     */
    String channelId;
    int channelType;
    String memberUID;
    /**
     * Set only by the remark dialog callback; while it is null or empty, the request sends an
     * empty describe.
     */
    public String remark;
    double maxMoney = 0.00;

    @Override
    protected ActSendTransferLayoutBinding getViewBinding() {
        return ActSendTransferLayoutBinding.inflate(getLayoutInflater());
    }


    @Override
    protected void setTitle(TextView titleTv) {
        titleTv.setText("");

    }


    /**
     * The keyboard is requested only if the view actually takes focus; otherwise nothing is shown.
     */
    public void showSoftKeyboard(View view) {
        if (view.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }


    /**
     * Hides through the view's window token, so it works whether or not the view still has focus.
     */
    public void hideSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    @Override
    protected void initView() {

        //显示镭标
        showSoftKeyboard(wkVBinding.inputTransferMoneyET);

        // The button starts disabled at alpha 0.2, the same look updateTransferButtonStatus gives
        // to an empty or non-positive amount.
        wkVBinding.submitBtn.setAlpha(0.2f);

        wkVBinding.submitBtn.setEnabled(false);

    }

    @Override
    protected void initListener() {

        wkVBinding.inputTransferMoneyET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 检查输入的金额是否大于最大金额
                try {
                    // The value is clamped to maxMoney, which stays 0.00 until the wallet call in
                    // initData succeeds. Until then, any positive amount is replaced with "0.0".
                    double inputMoney = Double.parseDouble(s.toString());

                    // Example: with maxMoney 50.5, typing "60" turns the text into "50.5". Text
                    // that fails to parse, such as "" or ".", skips the clamp through the catch
                    // but still updates the button.
                    if (inputMoney > maxMoney) {
                        // 如果输入的金额大于最大金额，将输入的金额重置为最大金额
                        wkVBinding.inputTransferMoneyET.setText(String.valueOf(maxMoney));
                        // Replacing the text re-enters onTextChanged. The nested pass stops
                        // because the clamped value no longer exceeds maxMoney. The cursor is
                        // moved to the end so typing continues after the clamped amount.
                        wkVBinding.inputTransferMoneyET.setSelection(wkVBinding.inputTransferMoneyET.getText().toString().length());

                    }
                } catch (NumberFormatException e) {


                }
                // 根据输入框是否为空，更新转账按钮的启用/禁用状态
                updateTransferButtonStatus();
            }


            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        wkVBinding.closeTransferIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                WKSendTransferActivity.this.finish();
            }
        });


        wkVBinding.transferDescribeTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 收起键盘
                SoftKeyboardUtils.getInstance().hideSoftKeyboard(WKSendTransferActivity.this);

                TransferRemarkDialogView transferRemarkDialogView = new TransferRemarkDialogView(WKSendTransferActivity.this);

                transferRemarkDialogView.transferRemarkInputListener = (describe) -> {
                    transferRemarkDialogView.dismiss();


                    remark = describe;


                    // The remark is shown with the suffix "修改" appended, so the label doubles as
                    // the edit link.
                    String remarkSuffixText = "修改";
                    String fullText = remark + remarkSuffixText;
                    SpannableString spannableString = new SpannableString(fullText);

                    // 设置"修改"字样为蓝色
                    ForegroundColorSpan blueColorSpan = new ForegroundColorSpan(Color.BLUE);
                    // Example: remark "abc" gives fullText "abc修改" of length 5; the blue span
                    // covers 3..5 and the black span covers 0..3.
                    spannableString.setSpan(blueColorSpan, fullText.length() - remarkSuffixText.length(), fullText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // 设置其他字样为黑色
                    ForegroundColorSpan blackColorSpan = new ForegroundColorSpan(Color.BLACK);
                    spannableString.setSpan(blackColorSpan, 0, fullText.length() - remarkSuffixText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    wkVBinding.transferDescribeTV.setText(spannableString);

                };
                transferRemarkDialogView.show();
            }
        });

        wkVBinding.submitBtn.setOnClickListener(v -> {


            hideSoftKeyboard(wkVBinding.inputTransferMoneyET);

            sendTransfer();
        });


        wkVBinding.inputTransferMoneyET.setOnEditorActionListener((v, actionId, event) -> {
            // Only the next action is handled here. The parse check only filters out non-numbers;
            // sendTransfer still rejects zero and negative amounts.
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                String transferMoney = wkVBinding.inputTransferMoneyET.getText().toString();
                try {
                    Double.parseDouble(transferMoney);
                    sendTransfer(); // If parsing is successful, send the transfer
                } catch (NumberFormatException e) {
                    // If transferMoney is not a valid number, do nothing
                }
                return true; // Consume the event
            }
            return false; // Do not consume the event
        });


    }


    public void sendTransfer() {
        String transferMoney = wkVBinding.inputTransferMoneyET.getText().toString();
        // Empty text, or text the helper converts to zero or less, shows the prompt toast and
        // opens no dialog.
        if (TextUtils.isEmpty(transferMoney) || StringUtils.StringToFloat(transferMoney) <= 0) {
            WKToastUtils.getInstance().showToast(getString(R.string.transfer_money_input));
            return;
        }


        // The dialog receives the raw text, while send_money below carries the value converted by
        // StringToFloat.
        PaySendTransferDialogView paySendTransferDialogView = new PaySendTransferDialogView(this, wkVBinding.inputTransferMoneyET.getText().toString());
        // Runs once the user enters the password; the request is built at that moment, so it uses
        // the remark current then.
        paySendTransferDialogView.transferPayListener = (password) -> {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("pay_pwd", password);
            jsonObject.put("channel_id", channelId);
            jsonObject.put("channel_type", channelType);
            jsonObject.put("describe", (remark != null && !remark.isEmpty()) ? remark : "");
            jsonObject.put("receive_uid", memberUID);
            jsonObject.put("send_money", StringUtils.StringToFloat(transferMoney));
            TransferModel.getInstance().sendTransfer(jsonObject, (code, msg) -> {

                // On failure the dialog stays open, so the user can retry after reading the toast.
                if (code == 200) {
                    // 密码解锁成功的操作
                    paySendTransferDialogView.dismiss();
                    this.finish();

                } else {
                    WKToastUtils.getInstance().showToast(msg);
                }
            });

        };
        paySendTransferDialogView.show();


    }

    // 显示键盘的方法
    private void showKeyboard(View view) {
        // Unlike showSoftKeyboard, this asks for the keyboard without requesting focus first.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);

    }

    // 更新转账按钮的启用/禁用状态
    private void updateTransferButtonStatus() {
        String transferMoney = wkVBinding.inputTransferMoneyET.getText().toString();

        // 检查输入框是否为空
        boolean isEnabled = !TextUtils.isEmpty(transferMoney) && StringUtils.StringToFloat(transferMoney) > 0;
        wkVBinding.submitBtn.setEnabled(isEnabled);
        wkVBinding.submitBtn.setAlpha(isEnabled ? 1.0f : 0.2f);
    }

    @Override
    protected void initData() {

        Intent intent = getIntent();
        channelId = intent.getStringExtra("channelId");
        // The channelType extra must be a decimal string; Integer.parseInt throws
        // NumberFormatException on a missing or non-numeric value.
        channelType = Integer.parseInt(intent.getStringExtra("channelType"));
        memberUID = intent.getStringExtra("memberUID");


        // A reply with any code other than 200 leaves the header views as the layout set them.
        TransferModel.getInstance().getUserInfo(memberUID, channelId, (code, msg, userInfo) -> {
            if (code == 200) {
                // 转账给XXX
                wkVBinding.transferUserNameTV.setText("转账给" + userInfo.name);
                // 用户短编号
                wkVBinding.transferShortNoTV.setText("众核联结号：" + userInfo.short_no);
                //用户头像
                final String avatarUrl = WKApiConfig.getAvatarUrl(userInfo.uid);

                // The width and height query parameters are appended to the avatar URL returned by
                // WKApiConfig.
                GlideUtils.getInstance().showImg(this, avatarUrl + "?width=42&height=42", wkVBinding.transferUserIV, 10);

            }
        });

        // 获取钱包要转账的额度
        TransferModel.getInstance().getWalletInfo((code, msg, walletInfo) -> {

            if (code == 200) {

                // Only a successful reply raises the cap; from then on, the text watcher clamps
                // input to this balance.
                maxMoney = walletInfo.remain_money;


            }
        });


    }


}
