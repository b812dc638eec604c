package com.chat.base.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import jp.wasabeef.glide.transformations.BlurTransformation;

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

    public void showImgAsBitmap(Context context, String url, ImageView imageView) {
        Glide.with(context).asBitmap().load(url).into(imageView);
    }

    /**
     * Blurred with the given radius after shrinking by the sampling factor.
     */
    public void showBlurImg(Context context, String url, ImageView imageView, int radius, int sampling) {
        Glide.with(context).load(url).transform(new BlurTransformation(radius, sampling)).into(imageView);
    }

    /**
     * With rounded corners of the given radius in dp.
     */
    public void showImg(Context context, String url, ImageView imageView, int radius) {
        int px = (int) (radius * context.getResources().getDisplayMetrics().density);
        Glide.with(context).load(url).transform(new RoundedCorners(Math.max(1, px))).into(imageView);
    }
}
