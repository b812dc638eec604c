package com.chat.base.endpoint.entity;

import android.app.Activity;
import android.view.View;

/**
 * A video to play, opened from the given view.
 */
public class PlayVideoMenu {
    public Activity activity;
    public View view;
    public String title;
    public String url;
    public String coverUrl;
    public String messageId;

    public PlayVideoMenu(Activity activity, View view, String title, String url, String coverUrl) {
        this.activity = activity;
        this.view = view;
        this.title = title;
        this.url = url;
        this.coverUrl = coverUrl;
    }
}
