/*
 * Builds a full-screen black dialog whose pager shows one image per list entry, starting at the
 * given position, loads each page through the caller's loader, closes on a tap on an image, and
 * reports each newly selected page to the listener.
 */
package com.lxj.xpopup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * Stand-in for the XPopup library (served by no registry): only the full-screen image viewer
 * that the app opens, a dialog paging through the images from the tapped one on.
 */
public class XPopup {

    public interface OnSrcViewUpdateListener {
        void onSrcViewUpdate(ImageViewer popupView, int position);
    }

    public interface ImageLoader {
        void loadImage(int position, Object url, ImageView imageView);
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public ImageViewer asImageViewer(ImageView srcView, int currentPosition, List<Object> urls,
                                         OnSrcViewUpdateListener listener, ImageLoader loader) {
            // This stub drops srcView, whereas XPopup uses it as the view the viewer opens from.
            return new ImageViewer(context, currentPosition, urls, listener, loader);
        }
    }

    public static class ImageViewer {
        public final Dialog dialog;
        public final ViewPager pager;

        ImageViewer(Context context, int position, List<Object> urls, OnSrcViewUpdateListener listener, ImageLoader loader) {
            dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            pager = new ViewPager(context);
            pager.setBackgroundColor(Color.BLACK);
            pager.setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    return urls.size();
                }

                @Override
                public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                    return view == object;
                }

                @NonNull
                @Override
                public Object instantiateItem(@NonNull ViewGroup container, int index) {
                    ImageView imageView = new ImageView(container.getContext());
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    imageView.setOnClickListener(v -> dialog.dismiss());
                    container.addView(imageView);
                    loader.loadImage(index, urls.get(index), imageView);
                    return imageView;
                }

                @Override
                public void destroyItem(@NonNull ViewGroup container, int index, @NonNull Object object) {
                    container.removeView((View) object);
                }
            });
            pager.setCurrentItem(position, false);
            pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int index) {
                    listener.onSrcViewUpdate(ImageViewer.this, index);
                }
            });
            dialog.setContentView(pager);
        }

        public ImageViewer show() {
            dialog.show();
            return this;
        }
    }
}
