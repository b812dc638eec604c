package com.petterp.floatingx.assist;

import android.view.Gravity;

/**
 * Stand-in for FloatingX (served by no registry): where a floating window sits on the screen.
 */
public enum FxGravity {
    TOP_OR_CENTER(Gravity.TOP | Gravity.CENTER_HORIZONTAL),
    RIGHT_OR_TOP(Gravity.TOP | Gravity.END);

    public final int gravity;

    FxGravity(int gravity) {
        this.gravity = gravity;
    }
}
