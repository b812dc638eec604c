/*
 * Shows the signed-in user's invite code with their name and avatar, and lets them switch the code
 * on or off and copy it. The code is fetched through UserModel.invite on start and again after
 * each successful toggle through inviteAction. The result is kept in vercodeEntity, which both the
 * display and the copy button read. An invite_status of 2 is treated as disabled: the code is
 * masked, the toggle offers to allow it, and copying is refused.
 */
package com.chat.uikit.user;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chat.base.base.WKBaseActivity;
import com.chat.base.config.WKConfig;
import com.chat.base.utils.WKToastUtils;
import com.chat.uikit.R;
import com.chat.uikit.databinding.ActVercodeLayoutBinding;
import com.chat.uikit.enity.VercodeEntity;
import com.chat.uikit.user.service.UserModel;
import com.xinbida.wukongim.entity.WKChannelType;

public class VercodeActivity extends WKBaseActivity<ActVercodeLayoutBinding> {
    /**
     * Last invite result from the server. It stays null until the first successful fetch, and the
     * copy button does nothing while it is null.
     */
    public VercodeEntity vercodeEntity;
    @Override
    protected ActVercodeLayoutBinding getViewBinding() {
        return ActVercodeLayoutBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setTitle(TextView titleTv) {
        wkVBinding.topLayout.titleCenterTv.setText(R.string.setting_vercode);
    }

    @Override
    protected void initPresenter() {
        wkVBinding.avatarView.setSize(90);
    }

    @Override
    protected void initListener() {
        wkVBinding.jzTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle sends no state of its own. On a 200 reply it fetches the code again,
                // so the label, colour and mask follow the status the server now reports.
                UserModel.getInstance().inviteAction((code, msg) -> {
                    if (code == 200) {
                        initVercode();
                    } else {
                        WKToastUtils.getInstance().showToast(msg);
                    }
                });
            }
        });

        wkVBinding.copyTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (vercodeEntity != null) {
                    // Status 2 stops the copy before the clipboard is touched, so a disabled code
                    // is never copied.
                    if (vercodeEntity.invite_status == 2) {
                        WKToastUtils.getInstance().showToast(getString(com.chat.base.R.string.toast_invite_code_disabled));
                        return;
                    }
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    if (cm != null) {
                        cm.setPrimaryClip(ClipData.newPlainText("text_label", vercodeEntity.invite_code));
                        WKToastUtils.getInstance().showToast(getString(com.chat.base.R.string.toast_invite_code_copied));
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        wkVBinding.nameTv.setText(WKConfig.getInstance().getUserInfo().name);
        wkVBinding.avatarView.showAvatar(WKConfig.getInstance().getUid(), WKChannelType.PERSONAL);
        initVercode();

    }
    /**
     * Fetches the invite code and redraws the code text and the toggle. Any code other than 200
     * leaves vercodeEntity and the current display untouched and only toasts the message.
     */
    public void initVercode() {
        UserModel.getInstance().invite((code, msg, vcodeEntity) -> {
            if (code == 200) {
                this.vercodeEntity = vcodeEntity;
                // The real code is written first and then overwritten with the mask when the
                // status is 2. This way the text matches the status in both branches.
                wkVBinding.vercodeTv.setText(vercodeEntity.invite_code);
                if (vercodeEntity.invite_status == 2) {
                    wkVBinding.vercodeTv.setText("******");
                    wkVBinding.jzTV.setText(R.string.allow);
                    wkVBinding.jzTV.setTextColor(getColor(R.color.colorAccent));
                } else {
                    wkVBinding.jzTV.setText(R.string.forbid);
                    wkVBinding.jzTV.setTextColor(getColor(R.color.reminderColor));
                }
            } else {
                WKToastUtils.getInstance().showToast(msg);
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
    }

}
