package com.chat.base.ui.components;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

import com.chat.base.config.WKConstants;
import com.chat.base.glide.GlideUtils;

/**
 * A channel's avatar.
 */
public class AvatarView extends AppCompatImageView {
    public AvatarView(Context context) {
        super(context);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Width and height in dp.
     */
    public void setSize(int sizeDp) {
        // Truncates toward zero: 40 dp at density 2.75 is exactly 110 px, while 41 dp (112.75)
        // gives 112.
        int px = (int) (sizeDp * getResources().getDisplayMetrics().density);
        ViewGroup.LayoutParams params = getLayoutParams();
        // Without layout params, as before the view is added to a parent, the size stays as it
        // was.
        if (params != null) {
            params.width = px;
            params.height = px;
            setLayoutParams(params);
        }
    }

    /**
     * Width and height in dp, with corners rounded by the radius in dp.
     */
    public void setSize(int sizeDp, int radiusDp) {
        setSize(sizeDp);
        // Without clipping to the outline, the rounded outline would shape only the shadow, not
        // the image.
        setClipToOutline(true);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Computed whenever the outline is needed, so the rounding follows the view's
                // current size.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radiusDp * getResources().getDisplayMetrics().density);
            }
        });
    }

    public void showAvatar(String channelId, byte channelType) {
        GlideUtils.getInstance().showImg(getContext(), WKConstants.getAvatarURL(channelId, channelType), this);
    }
}
