/*
 * Shows the voice message's state as text: the play or pause label, or a percentage while loading.
 * setProgressColor only changes the text colour.
 */
package com.chat.uikit.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.chat.uikit.R;

/**
 * The voice play button: play, pause, or the download's percentage while it loads.
 */
public class VoicePlayButton extends AppCompatTextView {
    public VoicePlayButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgressColor(int color) {
        setTextColor(color);
    }

    public void setPlay() {
        setText(R.string.voice_play);
    }

    public void setPause() {
        setText(R.string.voice_pause);
    }

    /**
     * The progress is the format argument of voice_loading, so 40 shows that string with 40 filled
     * in.
     */
    public void enableLoading(int progress) {
        setText(getContext().getString(R.string.voice_loading, progress));
    }
}
