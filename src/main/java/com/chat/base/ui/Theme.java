package com.chat.base.ui;

import android.content.Context;
import android.graphics.PorterDuff;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

/**
 * The app's theme colours.
 */
public class Theme {
    public static int colorAccount = 0xFF1E6FD9;

    /**
     * Tints the image with a colour resource.
     */
    public static void setColorFilter(Context context, ImageView imageView, int colorRes) {
        // SRC_IN keeps only the image's shape (its alpha) and fills it wholly with the colour.
        imageView.setColorFilter(ContextCompat.getColor(context, colorRes), PorterDuff.Mode.SRC_IN);
    }
}
