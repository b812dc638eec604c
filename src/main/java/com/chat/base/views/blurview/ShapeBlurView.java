/*
 * A plain View with only the code and XML-inflation constructors; it adds no drawing or behaviour.
 */
package com.chat.base.views.blurview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The backdrop behind the chat's title.
 */
public class ShapeBlurView extends View {
    public ShapeBlurView(Context context) {
        super(context);
    }

    public ShapeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
