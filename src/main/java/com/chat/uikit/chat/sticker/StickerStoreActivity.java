/*
 * A screen made only of the shared title bar binding. Its title text is set to the sticker store
 * string, and nothing else is bound here.
 */
package com.chat.uikit.chat.sticker;

import android.widget.TextView;

import com.chat.base.base.WKBaseActivity;
import com.chat.base.databinding.WkTitleBarLayoutBinding;
import com.chat.uikit.R;

public class StickerStoreActivity extends WKBaseActivity<WkTitleBarLayoutBinding> {
    @Override
    protected WkTitleBarLayoutBinding getViewBinding() {
        return WkTitleBarLayoutBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void setTitle(TextView titleTv) {
        titleTv.setText(R.string.sticker_store);
    }
}
