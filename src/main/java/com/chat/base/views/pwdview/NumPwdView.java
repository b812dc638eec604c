/*
 * A self-contained PIN pad. Digits typed on its own keypad build up a StringBuilder held by the
 * view, the six boxes show one dot per held digit, and the finish callback receives the text once
 * six digits are held. A close key at the top finishes the hosting activity when the context is
 * one. Boxes have no outline until setPwdViewBg is called, and clearAllPwd resets the text and the
 * boxes together.
 */
package com.chat.base.views.pwdview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Six password boxes over a numeric keypad; the sixth digit reports the password.
 */
public class NumPwdView extends LinearLayout {
    private static final int LENGTH = 6;
    /**
     * The held digits; press and clearAllPwd are the only writers, and press keeps the length
     * between 0 and LENGTH.
     */
    private final StringBuilder pwd = new StringBuilder();
    private final TextView[] boxes = new TextView[LENGTH];
    private final TextView closeIV;
    private INumPwdInputFinish onFinishInput;

    public interface INumPwdInputFinish {
        void inputFinish(String pwd);
    }

    public NumPwdView(Context context) {
        this(context, null);
    }

    public NumPwdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Density is truncated to an int: 2.75 becomes 2, so a 44 dp box is 88 px.
        int dp = (int) getResources().getDisplayMetrics().density;
        closeIV = key("关闭", v -> {
            if (getContext() instanceof Activity) ((Activity) getContext()).finish();
        });
        addView(closeIV, new LayoutParams(LayoutParams.WRAP_CONTENT, 40 * dp));
        LinearLayout boxRow = new LinearLayout(context);
        boxRow.setGravity(Gravity.CENTER);
        for (int i = 0; i < LENGTH; i++) {
            boxes[i] = new TextView(context);
            boxes[i].setGravity(Gravity.CENTER);
            boxes[i].setTextSize(20);
            LayoutParams params = new LayoutParams(44 * dp, 44 * dp);
            params.setMargins(3 * dp, 0, 3 * dp, 0);
            boxRow.addView(boxes[i], params);
        }
        addView(boxRow);
        GridLayout keypad = new GridLayout(context);
        keypad.setColumnCount(3);
        // Twelve keys in three columns make four rows; the empty label fills the bottom-left cell,
        // and pressing it adds nothing.
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "删除"};
        for (String k : keys) {
            TextView key = key(k, v -> press(k));
            // Weight 1 on both specs, together with a width of 0, splits the width evenly among
            // the three columns.
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, 1f), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            params.width = 0;
            params.height = 56 * dp;
            keypad.addView(key, params);
        }
        LayoutParams keypadParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        keypadParams.topMargin = 24 * dp;
        addView(keypad, keypadParams);
    }

    private TextView key(String text, OnClickListener listener) {
        TextView key = new TextView(getContext());
        key.setText(text);
        key.setTextSize(20);
        key.setGravity(Gravity.CENTER);
        key.setOnClickListener(listener);
        return key;
    }

    private void press(String key) {
        // The delete key on an empty password changes nothing.
        if ("删除".equals(key)) {
            if (pwd.length() > 0) pwd.deleteCharAt(pwd.length() - 1);
        } else if (!key.isEmpty() && pwd.length() < LENGTH) {
            pwd.append(key);
        }
        for (int i = 0; i < LENGTH; i++) boxes[i].setText(i < pwd.length() ? "●" : "");
        // Only non-delete presses report, so deleting back from six never fires the callback; a
        // further digit or blank-key press while six digits are held reports the same six again.
        if (!key.equals("删除") && pwd.length() == LENGTH && onFinishInput != null) {
            onFinishInput.inputFinish(pwd.toString());
        }
    }

    /**
     * Outlines each box.
     */
    public void setPwdViewBg() {
        for (TextView box : boxes) {
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            // The stroke is one dp wide, truncated to whole pixels.
            bg.setStroke((int) getResources().getDisplayMetrics().density, Color.GRAY);
            box.setBackground(bg);
        }
    }

    public void hideCloseIV() {
        closeIV.setVisibility(GONE);
    }

    public void setOnFinishInput(INumPwdInputFinish onFinishInput) {
        this.onFinishInput = onFinishInput;
    }

    public void clearAllPwd() {
        pwd.setLength(0);
        for (TextView box : boxes) box.setText("");
    }
}
