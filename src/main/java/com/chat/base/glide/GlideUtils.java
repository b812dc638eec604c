package com.chat.base.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Image loading through Glide.
 */
public class GlideUtils {
    private static final GlideUtils INSTANCE = new GlideUtils();

    private GlideUtils() {
    }

    public static GlideUtils getInstance() {
        return INSTANCE;
    }

    public void showImg(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
