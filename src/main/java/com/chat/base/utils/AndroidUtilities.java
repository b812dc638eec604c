package com.chat.base.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

public class AndroidUtilities {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int dp(float value) {
        // Rounds up: 1.5 dp at density 2.75 is 4.125, giving 5 px.
        return (int) Math.ceil(value * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dp2px(Context context, float dp) {
        // Rounds to the nearest pixel: the same 1.5 dp gives 4 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void runOnUIThread(Runnable runnable) {
        // Runs at once when already on the main thread; otherwise it is queued to run there later.
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run();
        else MAIN.post(runnable);
    }
}
