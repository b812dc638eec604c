package com.chat.base.endpoint.entity;

import android.app.Activity;
import android.view.View;

/**
 * A slot of a settings screen that another module may fill.
 */
public class SettingItemMenu {
    public Activity activity;
    public View view;

    public SettingItemMenu(Activity activity, View view) {
        this.activity = activity;
        this.view = view;
    }
}
