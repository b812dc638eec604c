/*
 * A screen made only of the shared title bar binding, whose title is set to the chat password
 * string; nothing else is bound here.
 */
package com.chat.uikit.user.security;

import android.widget.TextView;

import com.chat.base.base.WKBaseActivity;
import com.chat.base.databinding.WkTitleBarLayoutBinding;
import com.chat.uikit.R;

public class ChatPwdSetActivity extends WKBaseActivity<WkTitleBarLayoutBinding> {
    @Override
    protected WkTitleBarLayoutBinding getViewBinding() {
        return WkTitleBarLayoutBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void setTitle(TextView titleTv) {
        titleTv.setText(R.string.chat_pwd);
    }
}
