package com.chat.uikit.user.collection;

import android.widget.TextView;

import com.chat.base.base.WKBaseActivity;
import com.chat.base.databinding.WkTitleBarLayoutBinding;
import com.chat.uikit.R;

public class NoteEditActivity extends WKBaseActivity<WkTitleBarLayoutBinding> {
    @Override
    protected WkTitleBarLayoutBinding getViewBinding() {
        return WkTitleBarLayoutBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void setTitle(TextView titleTv) {
        titleTv.setText(R.string.note_title);
    }
}
