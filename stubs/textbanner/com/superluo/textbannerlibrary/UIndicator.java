package com.superluo.textbannerlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the page indicator of the pinned-message bar (no registry serves it): a plain view.
 */
public class UIndicator extends View {
    public UIndicator(Context context) {
        super(context);
    }

    public UIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
