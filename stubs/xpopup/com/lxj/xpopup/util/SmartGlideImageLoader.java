package com.lxj.xpopup.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;

/**
 * Stand-in for XPopup's Glide image loader: loads each viewer page through Glide.
 */
public class SmartGlideImageLoader implements XPopup.ImageLoader {
    @Override
    public void loadImage(int position, Object url, ImageView imageView) {
        Glide.with(imageView).load(url).into(imageView);
    }
}
