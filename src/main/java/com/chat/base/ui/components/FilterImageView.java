package com.chat.base.ui.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image button.
 */
public class FilterImageView extends AppCompatImageView {
    /**
     * Adds nothing to AppCompatImageView; both constructors only pass their arguments on.
     */
    public FilterImageView(Context context) {
        super(context);
    }

    public FilterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
