/*
 * Draws one bar per waveform byte across the view's width, centred vertically. Bars are dark up to
 * the played fraction and light after it.
 */
package com.chat.uikit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A voice message's waveform, one bar a sample, the played part darker.
 */
public class WaveformView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private byte[] waveform = new byte[0];
    private float progress;

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWaveform(byte[] waveform) {
        this.waveform = waveform == null ? new byte[0] : waveform;
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (waveform.length == 0) return;
        // Each sample gets an equal slot and its bar fills 70% of it: 100 samples on 300 px give 3
        // px slots with 2.1 px bars.
        float bar = (float) getWidth() / waveform.length;
        for (int i = 0; i < waveform.length; i++) {
            paint.setColor((float) i / waveform.length < progress ? Color.DKGRAY : Color.LTGRAY);
            // The byte is read unsigned, so 0xff is full height; a floor of 2 px keeps silent
            // samples visible.
            float height = Math.max(2, (waveform[i] & 0xff) / 255f * getHeight());
            canvas.drawRect(i * bar, (getHeight() - height) / 2, (i + 0.7f) * bar, (getHeight() + height) / 2, paint);
        }
    }
}
