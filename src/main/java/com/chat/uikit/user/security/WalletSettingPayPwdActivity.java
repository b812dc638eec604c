/*
 * Runs the pay-password screens in one activity and switches behaviour on an integer "type" extra.
 * Verify mode checks the current password with WalletModel. It then relaunches this same activity
 * in set mode, carrying that password as oldPaypwd. Set mode stores the MD5 digest of the first
 * entry and relaunches in confirm mode. Confirm mode compares the digest of the second entry and,
 * when they match, submits the old and new passwords. Reset mode submits a single entry directly;
 * any successful submission opens the success screen, and any failure shows the returned message
 * as a toast.
 */
package com.chat.uikit.user.security;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.chat.base.base.WKBaseActivity;
import com.chat.base.net.ICommonListener;
import com.chat.base.utils.MD5Util;
import com.chat.base.utils.WKLogUtils;
import com.chat.base.utils.WKToastUtils;
import com.chat.base.views.pwdview.NumPwdView;
import com.chat.uikit.R;
import com.chat.uikit.databinding.ActInputWalletPayPwdLayoutBinding;
import com.chat.uikit.user.service.WalletModel;

public class WalletSettingPayPwdActivity extends WKBaseActivity<ActInputWalletPayPwdLayoutBinding> {

    private NumPwdView pwdView;

    /**
     * Mode values kept in the "type" extra; TYPE_PWD_MANAGE has no branch in inputFinish or
     * initHint, so in that mode a finished entry does nothing and the hint keeps the layout's
     * text.
     */
    public final static int TYPE_PWD_SET = 0;
    public final static int TYPE_PWD_CONFIRM = 1;
    public final static int TYPE_PWD_VERIFY = 2;
    public final static int TYPE_PWD_MANAGE = 3;
    public final static int TYPE_PWD_RESET =4;//重置钱包密码

    private int type;
    /**
     * Password sent as the old one when the new password is submitted; it comes from the intent
     * and so is null whenever the extra is absent.
     */
    private String oldPaypwd="";

    @Override
    protected ActInputWalletPayPwdLayoutBinding getViewBinding() {
        return ActInputWalletPayPwdLayoutBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Defaults to TYPE_PWD_SET, so launching without the extra starts a fresh set-then-confirm
        // sequence.
        type = intent.getIntExtra("type", TYPE_PWD_SET);
        oldPaypwd = intent.getStringExtra("oldPaypwd");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setTitle(TextView tvTitle) {
        tvTitle.setText(getString(R.string.wallet_set_pay_pwd));
    }

    @Override
    protected boolean supportSlideBack() {
        WKLogUtils.d("devtag --supportSlideBack -- "+type);
        // Only verify mode blocks slide-back, matching the back-key block in onKeyDown, so that
        // screen can be left only through a correct password or the forget link.
        return type != TYPE_PWD_VERIFY;
    }

    @Override
    protected void initView() {

        pwdView = findViewById(R.id.pwdView);
        pwdView.setPwdViewBg();
        pwdView.hideCloseIV();
        // The empty listener makes the view clickable, so taps on it are consumed without any
        // action.
        pwdView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        initHint();

        TextView forgetPwdTv = findViewById(R.id.forgetPwdTv);
        if (type == TYPE_PWD_VERIFY) {
            forgetPwdTv.setVisibility(View.VISIBLE);
            // Forget link replaces the verify screen with the reset screen, and finish() keeps
            // verify out of the back stack.
            forgetPwdTv.setOnClickListener((v) -> {
                Intent intent = new Intent(this, ResetPayPwdActivity.class);
                startActivity(intent);
                finish();
            });

        } else {
            forgetPwdTv.setVisibility(View.GONE);
        }

        pwdView.setOnFinishInput(new NumPwdView.INumPwdInputFinish() {
            @Override
            public void inputFinish(String pwd) {
                switch (type) {
                    case TYPE_PWD_SET:
                        // Reuses this activity's own Intent, so every extra already on it is
                        // carried into the relaunched screen along with the new ones.
                        Intent confirmIntent = getIntent();
                        overridePendingTransition(0, 0);
                        // Only the digest of the first entry travels to the confirm screen; the
                        // plain digits are not stored.
                        confirmIntent.putExtra("firstInput", MD5Util.md5HexDigest(pwd));
                        // After verify this holds the plain current password; for a first-time set
                        // it holds whatever the intent carried, possibly null.
                        confirmIntent.putExtra("oldPaypwd", oldPaypwd);
                        confirmIntent.putExtra("type", TYPE_PWD_CONFIRM);
                        confirmIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        overridePendingTransition(0, 0);
                        startActivity(confirmIntent);
                        finish();
                        break;
                    case TYPE_PWD_CONFIRM:
                        Intent firstIntent = getIntent();
                        String firstInput = getIntent().getStringExtra("firstInput");
                        // Example: first entry 123456 and second entry 123456 give equal digests
                        // and proceed; a second entry of 123457 gives a different digest, so the
                        // entry is cleared for another try.
                        if (MD5Util.md5HexDigest(pwd).equals(firstInput)) {
                            oldPaypwd = firstIntent.getStringExtra("oldPaypwd");

                            // The raw second entry is sent here, not its digest, together with
                            // oldPaypwd read back from the intent.
                            WalletModel.getInstance().setPayPwd(oldPaypwd, pwd,new ICommonListener() {
                                @Override
                                public void onResult(int code, String msg) {
                                    // Only code 200 counts as success; any other code leaves the
                                    // user on this screen with the message shown.
                                    if (200 == code) {
                                        startActivity(new Intent(WalletSettingPayPwdActivity.this,WalletSettingPayPwdSuccessActivity.class));
                                        finish();
                                    }else {
                                        WKToastUtils.getInstance().showToast(msg);
                                    }
                                }
                            });

                        } else {
                            WKToastUtils.getInstance().showToast(getString(com.chat.base.R.string.toast_pwd_not_match));
                            pwdView.clearAllPwd();
                        }
                        break;
                    case TYPE_PWD_VERIFY:
                        WalletModel.getInstance().checkPayPwd(pwd, (code, msg) -> {
                            if (code == 200) {
                                Intent settingPwdIntent = getIntent();
                                overridePendingTransition(0, 0);
                                settingPwdIntent.putExtra("type", TYPE_PWD_SET);
                                // Keeps the verified plain password so that set and confirm can
                                // pass it to setPayPwd as the old password.
                                settingPwdIntent.putExtra("oldPaypwd", pwd);
                                settingPwdIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                finish();
                                overridePendingTransition(0, 0);
                                startActivity(settingPwdIntent);

                            } else {
                                WKToastUtils.getInstance().showToast(msg);
                            }
                        });
                        break;
                    case TYPE_PWD_RESET:
                        // Reset sends the first entry without a confirm pass.
                        WalletModel.getInstance().resetPayPwd(pwd, new ICommonListener() {
                            @Override
                            public void onResult(int code, String msg) {
                                if (200 == code) {
                                    startActivity(new Intent(WalletSettingPayPwdActivity.this,WalletSettingPayPwdSuccessActivity.class));
                                    finish();
                                }else {
                                    WKToastUtils.getInstance().showToast(msg);
                                }
                            }
                        });
                        break;
                }
            }
        });
    }

    private void initHint() {
        // Picks the prompt text for the current mode; modes without a case leave the text
        // unchanged.
        switch (type){
            case TYPE_PWD_SET:
                wkVBinding.payPwdTv.setText(R.string.input_wallet_pay_pwd);
                break;
            case TYPE_PWD_CONFIRM:
                wkVBinding.payPwdTv.setText(R.string.wallet_pay_pwd_cofirm_hint);
                break;
            case TYPE_PWD_VERIFY:
                wkVBinding.payPwdTv.setText(R.string.input_wallet_verify_pay_pwd);
                break;
            case TYPE_PWD_RESET:
                wkVBinding.payPwdTv.setText(R.string.input_wallet_pay_pwd_reset);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        WKLogUtils.d("devtag ----onKeyDown -- "+keyCode+" --- "+type);
        // Returning true consumes the back press, so in verify mode the key never reaches the
        // default handling that would close the activity.
        if(event.getKeyCode() == KeyEvent.KEYCODE_BACK&&type==TYPE_PWD_VERIFY){
            //如果type是验证交易密码，则禁用返回键
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected boolean isHiddenBackLayout() {
        return false;
    }


}
