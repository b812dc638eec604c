/*
 * Lays a row of six outlined boxes over a transparent numeric EditText that receives the
 * keystrokes. After every text change the boxes are redrawn with one dot per typed digit. A
 * listener, if one is set, hears about an empty field, each new value, and the full six-digit
 * value.
 */
package com.chat.base.views.password;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Six-box pay-password input: typed digits show as dots; the sixth reports the password.
 */
public class PassWordLayout extends FrameLayout {
    private static final int LENGTH = 6;
    private final TextView[] boxes = new TextView[LENGTH];
    private pwdChangeListener listener;

    public interface pwdChangeListener {
        void onChange(String pwd);

        void onNull();

        void onFinished(String pwd);
    }

    public PassWordLayout(Context context) {
        this(context, null);
    }

    public PassWordLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Density is truncated to an int, so 2.75 gives 2 px per dp and each 40 dp box comes out
        // at 80 px.
        int dp = (int) getResources().getDisplayMetrics().density;
        // The input takes the keys; it is transparent over the boxes that show them.
        EditText input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Caps the text at LENGTH characters, which keeps the dot loop and the length check below
        // in step.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        input.setTextColor(Color.TRANSPARENT);
        input.setBackground(null);
        input.setCursorVisible(false);
        LinearLayout boxRow = new LinearLayout(context);
        boxRow.setGravity(Gravity.CENTER);
        for (int i = 0; i < LENGTH; i++) {
            boxes[i] = new TextView(context);
            boxes[i].setGravity(Gravity.CENTER);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setStroke(dp, Color.GRAY);
            boxes[i].setBackground(bg);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(40 * dp, 40 * dp);
            params.setMargins(2 * dp, 0, 2 * dp, 0);
            boxRow.addView(boxes[i], params);
        }
        // The input is added first and the row second, so the row is drawn on top of it; both are
        // 44 dp high.
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, 44 * dp));
        addView(boxRow, new LayoutParams(LayoutParams.MATCH_PARENT, 44 * dp));
        // Taps land on the box row rather than the input beneath it, so the row hands focus to the
        // input.
        boxRow.setOnClickListener(v -> input.requestFocus());
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Box i shows a dot while i is below the text length: with "123", boxes 0 to 2
                // show dots and boxes 3 to 5 are blank.
                for (int i = 0; i < LENGTH; i++) boxes[i].setText(i < s.length() ? "●" : "");
                // The boxes are still updated when no listener is set.
                if (listener == null) return;
                if (s.length() == 0) listener.onNull();
                else listener.onChange(s.toString());
                // At six digits onChange fires first, then onFinished fires with the same text.
                if (s.length() == LENGTH) listener.onFinished(s.toString());
            }
        });
    }

    public void setPwdChangeListener(pwdChangeListener listener) {
        this.listener = listener;
    }
}
