/*
 * A screen built from the black list layout binding, with its title set to the black list string.
 * Nothing else in the layout is bound here.
 */
package com.chat.uikit.user.security;

import android.widget.TextView;

import com.chat.base.base.WKBaseActivity;
import com.chat.uikit.R;
import com.chat.uikit.databinding.ActMyBlackListLayoutBinding;

public class MyBlackListUsersActivity extends WKBaseActivity<ActMyBlackListLayoutBinding> {
    @Override
    protected ActMyBlackListLayoutBinding getViewBinding() {
        return ActMyBlackListLayoutBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void setTitle(TextView titleTv) {
        titleTv.setText(R.string.black_list);
    }
}
