package com.chat.base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {
    private static final ImageUtils INSTANCE = new ImageUtils();

    public static ImageUtils getInstance() {
        return INSTANCE;
    }

    public interface ISaveListener {
        void onSaved(String path);
    }

    /**
     * What the view shows, drawn into a bitmap of its size.
     */
    public Bitmap loadBitmapFromView(View view) {
        // createBitmap rejects a zero size, so a view not yet laid out gives a 1×1 bitmap instead
        // of throwing.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Saves the bitmap as a PNG in the app's pictures folder (a JPEG when compress is set) and
     * gives its path.
     */
    public void saveBitmap(Context context, Bitmap bitmap, boolean compress, ISaveListener listener) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File file = new File(dir, System.currentTimeMillis() + (compress ? ".jpg" : ".png"));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 90 affects only JPEG; PNG is lossless and ignores it.
            bitmap.compress(compress ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 90, out);
        } catch (IOException e) {
            WKLogUtils.e(e.getMessage());
            // On a write failure the listener is never called.
            return;
        }
        listener.onSaved(file.getAbsolutePath());
    }
}
