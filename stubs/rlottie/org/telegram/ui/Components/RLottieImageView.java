package org.telegram.ui.Components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stand-in for Telegram's native Lottie image view (its renderer is not rebuilt): an image view
 * that shows what it is given.
 */
public class RLottieImageView extends AppCompatImageView {
    public RLottieImageView(Context context) {
        super(context);
    }

    public RLottieImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
