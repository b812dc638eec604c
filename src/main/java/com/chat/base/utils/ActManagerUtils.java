package com.chat.base.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * Knows the screen in front; the app registers it at start.
 */
public class ActManagerUtils implements Application.ActivityLifecycleCallbacks {
    private static final ActManagerUtils INSTANCE = new ActManagerUtils();
    /**
     * This is a strong reference, held until that activity is destroyed. Lifecycle callbacks run
     * on the main thread, so read it there.
     */
    private Activity currentActivity;

    public static ActManagerUtils getInstance() {
        return INSTANCE;
    }

    /**
     * The activity most recently resumed and not yet destroyed, or null.
     */
    public Activity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Compared by identity, so destroying a screen behind the front one leaves the current one
        // in place.
        if (currentActivity == activity) currentActivity = null;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }
}
