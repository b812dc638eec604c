package com.chat.uikit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chat.uikit.R;
import com.chat.uikit.chat.sticker.views.StickersKeyboardView;

/**
 * The chat's input: the text field, the key that opens the emoji/sticker keyboard and the key
 * that opens the more panel.
 */
public class ChatInputPanel extends LinearLayout {
    public final EditText editText;
    public final TextView moreTv;
    private final FrameLayout keyboardLayout;
    private StickersKeyboardView stickersKeyboardView;

    public ChatInputPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Inflating with this panel as root puts the layout's children inside it, which is why the
        // findViewById calls below succeed.
        inflate(context, R.layout.chat_input_panel_layout, this);
        editText = findViewById(R.id.editText);
        moreTv = findViewById(R.id.moreTv);
        keyboardLayout = findViewById(R.id.keyboardLayout);
        findViewById(R.id.stickerTv).setOnClickListener(v -> toggleStickers());
    }

    /**
     * Shows or hides the emoji/sticker keyboard; it is made the first time it is shown.
     */
    public void toggleStickers() {
        // The sticker view is built on the first toggle only. Later toggles just flip the
        // container between VISIBLE and GONE.
        if (stickersKeyboardView == null) {
            stickersKeyboardView = new StickersKeyboardView(getContext());
            keyboardLayout.addView(stickersKeyboardView);
        }
        keyboardLayout.setVisibility(keyboardLayout.getVisibility() == VISIBLE ? GONE : VISIBLE);
    }

    /**
     * This is null until toggleStickers has run once.
     */
    public StickersKeyboardView getStickersKeyboardView() {
        return stickersKeyboardView;
    }

    /**
     * Types an emoji at the cursor; "" deletes the character before it.
     */
    public void inputEmoji(String emoji) {
        // The empty string is the delete signal. A DEL key-down lets the field delete as a
        // backspace would.
        if (emoji.isEmpty()) {
            editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        } else {
            // getSelectionStart is -1 when the field has no cursor. Math.max turns that into an
            // insert at the start.
            editText.getText().insert(Math.max(0, editText.getSelectionStart()), emoji);
        }
    }
}
