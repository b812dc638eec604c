package com.petterp.floatingx.listener.control;

import android.view.View;

/**
 * Stand-in for FloatingX (served by no registry), written from the app's calls: one floating
 * window.
 */
public interface IFxAppControl {
    void show();

    void hide();

    /**
     * Removes the window for good.
     */
    void cancel();

    View getView();
}
