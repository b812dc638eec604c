package com.chat.uikit.chat.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.chat.uikit.chat.sticker.entity.StoreEntity;

import org.telegram.ui.Components.RLottieImageView;

import java.util.ArrayList;

/**
 * The user's sticker categories once loaded, and still images of Lottie animations.
 */
public class StickerManager {
    /**
     * Created eagerly, so every caller shares one category list for the process.
     */
    private static final StickerManager INSTANCE = new StickerManager();
    private ArrayList<StoreEntity> titleList;

    private StickerManager() {
    }

    public static StickerManager getInstance() {
        return INSTANCE;
    }

    /**
     * The loaded categories, or null before the first load.
     */
    public ArrayList<StoreEntity> getTitleListRef() {
        return titleList;
    }

    /**
     * Stores the given list itself, not a copy, so later edits to it show through getTitleListRef.
     */
    public void setTitleList(ArrayList<StoreEntity> titleList) {
        this.titleList = titleList;
    }

    /**
     * Shows the first frame of a Lottie animation from res/raw, drawn at sizePx square.
     */
    public void bindLottieAsBitmap(Context context, RLottieImageView imageView, int rawRes, String key, int sizePx) {
        // The key caches the parsed composition. A null value means loading failed, and the view
        // is then left unchanged.
        LottieComposition composition = LottieCompositionFactory.fromRawResSync(context, rawRes, key).getValue();
        if (composition == null) return;
        LottieDrawable drawable = new LottieDrawable();
        drawable.setComposition(composition);
        drawable.setBounds(0, 0, sizePx, sizePx);
        // ARGB_8888 uses 4 bytes a pixel, so sizePx 120 needs 57,600 bytes. sizePx must be above
        // 0, or createBitmap throws.
        Bitmap bitmap = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888);
        // The drawable is never started, so this paints its starting frame only.
        drawable.draw(new Canvas(bitmap));
        imageView.setImageBitmap(bitmap);
    }
}
