package com.chat.base.views;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.chat.base.R;
import com.chat.base.msgitem.WKChatIteMsgFromType;
import com.chat.base.msgitem.WKMsgBgType;

/**
 * A chat bubble: rounded, with the corners toward the sender's side made small where the bubble
 * joins the sender's neighbouring bubbles.
 */
public class BubbleLayout extends FrameLayout {
    private final GradientDrawable background = new GradientDrawable();

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // One drawable is kept for the view, so the colour and the corners can each change without
        // resetting the other.
        background.setColor(ContextCompat.getColor(context, R.color.white));
        setBackground(background);
    }

    public void setAll(WKMsgBgType bgType, WKChatIteMsgFromType from, int itemType) {
        float big = 12 * getResources().getDisplayMetrics().density;
        float small = 4 * getResources().getDisplayMetrics().density;
        // The top corner is small for CENTER and BOTTOM, the bottom corner for CENTER and TOP; any
        // other type keeps both big.
        float top = bgType == WKMsgBgType.CENTER || bgType == WKMsgBgType.BOTTOM ? small : big;
        float bottom = bgType == WKMsgBgType.CENTER || bgType == WKMsgBgType.TOP ? small : big;
        // Corner order: top-left, top-right, bottom-right, bottom-left, each as x and y radii.
        float[] radii = from == WKChatIteMsgFromType.SEND
                ? new float[]{big, big, top, top, bottom, bottom, big, big}
                : new float[]{top, top, big, big, big, big, bottom, bottom};
        // At density 2, a sent CENTER bubble gets 8 px right corners and 24 px left ones.
        background.setCornerRadii(radii);
    }

    public void setBubbleSelectedColor(int colorRes) {
        background.setColor(ContextCompat.getColor(getContext(), colorRes));
    }
}
