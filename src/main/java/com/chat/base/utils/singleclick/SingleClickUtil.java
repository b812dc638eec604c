/*
 * Guards click handlers by storing the time of the last accepted click on the view itself, under a
 * dedicated tag id.
 */
package com.chat.base.utils.singleclick;

import android.os.SystemClock;
import android.view.View;

import com.chat.base.R;

/**
 * Drops a second click on the same view within CLICK_INTERVAL ms.
 */
public class SingleClickUtil {
    private static final long CLICK_INTERVAL = 500;

    public static void onSingleClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(v -> determineTriggerSingleClick(v, listener));
    }

    public static void determineTriggerSingleClick(View view, View.OnClickListener listener) {
        Object last = view.getTag(R.id.tag_single_click);
        long now = SystemClock.elapsedRealtime();
        // A dropped click does not update the tag: clicks at 1000, 1300 and 1600 ms run the first
        // and third, since 1600 − 1000 ≥ 500.
        if (last instanceof Long && now - (Long) last < CLICK_INTERVAL) return;
        view.setTag(R.id.tag_single_click, now);
        listener.onClick(view);
    }
}
