package com.chat.base.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.chat.base.R;

/**
 * Window insets helper util class.
 */
public class WindowInsetsHelper {

    /**
     * Apply navigation bar padding to a view by id.
     *
     * @param activity    The Activity
     * @param viewId      The id of the view that receives the window insets
     * @param bottomViewId The id of the view to apply bottom padding to
     */
    public static void applyNavigationBarPadding(Activity activity, int viewId, int bottomViewId) {
        View rootView = activity.findViewById(viewId);
        View bottomViewToApplyPadding = activity.findViewById(bottomViewId);

        // Nothing is registered when either id is missing from the layout, so calling this before
        // setContentView has no effect.
        if (rootView != null && bottomViewToApplyPadding != null) {
            ViewCompat.setOnApplyWindowInsetsListener(rootView, new OnApplyWindowInsetsListener() {
                @NonNull
                @Override
                public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                    Insets navigationBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
                    int navigationBarHeight = navigationBarInsets.bottom;

                    // Left, top and right padding are kept; only the bottom is replaced, so any
                    // bottom padding from the layout is lost.
                    bottomViewToApplyPadding.setPadding(
                            bottomViewToApplyPadding.getPaddingLeft(),
                            bottomViewToApplyPadding.getPaddingTop(),
                            bottomViewToApplyPadding.getPaddingRight(),
                            navigationBarHeight
                    );

                    // Returning CONSUMED stops the insets from reaching children of the root view,
                    // so descendants with their own inset listeners get nothing from this
                    // dispatch.
                    return WindowInsetsCompat.CONSUMED;
                }
            });
        }
    }

    /**
     * Apply navigation bar padding to a view by id, with android.R.id.content as root view.
     *
     * @param activity    The Activity
     * @param bottomViewId The id of the view to apply bottom padding to
     */
    public static void applyNavigationBarPadding(Activity activity, int bottomViewId) {
        // android.R.id.content is the content frame, so insets reaching it drive the padding of
        // the given view.
        applyNavigationBarPadding(activity, android.R.id.content, bottomViewId);
    }

    /**
     * Apply status bar and navigation bar insets to the first child of android.R.id.content,
     * listening on the Activity's decor view.
     *
     * @param activity The Activity
     */
    public static void applyGlobalWindowInsets(Activity activity) {
        View rootView = activity.getWindow().getDecorView();
        ViewGroup contentView = activity.findViewById(android.R.id.content);

        // The child must already exist, so this only has an effect after setContentView; the child
        // is captured once and a later replacement is not padded.
        if (contentView != null && contentView.getChildCount() > 0) {
            final View rootViewToApplyInsets = contentView.getChildAt(0);

            ViewCompat.setOnApplyWindowInsetsListener(rootView, new OnApplyWindowInsetsListener() {
                @NonNull
                @Override
                public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                    Insets navigationBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
                    // The top comes from systemBars, which includes the status bar, while the
                    // bottom uses only navigationBars.
                    Insets systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());

                    // Both top and bottom padding are overwritten on every dispatch, so
                    // layout-defined top and bottom padding do not survive.
                    rootViewToApplyInsets.setPadding(
                            rootViewToApplyInsets.getPaddingLeft(),
                            systemBarInsets.top,
                            rootViewToApplyInsets.getPaddingRight(),
                            navigationBarInsets.bottom
                    );

                    // Insets are passed on unchanged, so other listeners and children still see
                    // the full values.
                    return insets;
                }
            });
            // Forces a dispatch so the padding is applied even if insets were already delivered
            // before the listener was set.
            ViewCompat.requestApplyInsets(rootView);
        }
    }

    /**
     * Apply navigation bar padding only (not status bar).
     *
     * @param activity The Activity
     */
    public static void applyNavigationBarInsets(Activity activity) {
        View rootView = activity.getWindow().getDecorView();
        ViewGroup contentView = activity.findViewById(android.R.id.content);

        if (contentView != null && contentView.getChildCount() > 0) {
            final View rootViewToApplyInsets = contentView.getChildAt(0);

            ViewCompat.setOnApplyWindowInsetsListener(rootView, new OnApplyWindowInsetsListener() {
                @NonNull
                @Override
                public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                    Insets navigationBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars());

                    // Only the bottom is touched, so the status bar area stays under the content.
                    rootViewToApplyInsets.setPadding(
                            rootViewToApplyInsets.getPaddingLeft(),
                            rootViewToApplyInsets.getPaddingTop(),
                            rootViewToApplyInsets.getPaddingRight(),
                            navigationBarInsets.bottom
                    );

                    return insets;
                }
            });
            ViewCompat.requestApplyInsets(rootView);
        }
    }

    /**
     * Get navigation bar height.
     *
     * @param activity The Activity
     * @return The height of navigation bar in pixels
     */
    public static int getNavigationBarHeight(Activity activity) {
        // Returns null while the decor view is not attached, in which case 0 is returned.
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(activity.getWindow().getDecorView());
        if (insets != null) {
            Insets navigationBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
            return navigationBarInsets.bottom;
        }
        return 0;
    }

    /**
     * Notify a listener with the status bar, navigation bar and keyboard insets whenever
     * the view receives window insets.
     *
     * @param view The view to listen on
     * @param listener Optional callback to be notified when insets change
     */
    public static void setWindowInsetsListener(final View view, final OnWindowInsetsChangedListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                // A null listener still installs the hook, which replaces any listener previously
                // set on the view.
                if (listener != null) {
                    Insets systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                    Insets navigationBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
                    // The IME bottom is 0 while the keyboard is hidden.
                    Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime());

                    listener.onWindowInsetsChanged(
                            systemBarInsets.top,
                            navigationBarInsets.bottom,
                            imeInsets.bottom
                    );
                }
                return insets;
            }
        });
        ViewCompat.requestApplyInsets(view);
    }

    /**
     * Apply navigation bar padding to a dialog's content by adding a listener to its decor view.
     *
     * @param dialog The Dialog
     */
    public static void applyDialogWindowInsets(Dialog dialog) {
        Window window = dialog.getWindow();
        // A dialog without a window has nothing to pad.
        if (window == null) {
            return;
        }

        View decorView = window.getDecorView();
        ViewGroup contentView = window.findViewById(android.R.id.content);

        if (contentView != null && contentView.getChildCount() > 0) {
            final View rootViewToApplyInsets = contentView.getChildAt(0);

            // Check if already applied to avoid duplicate listeners
            Object appliedTag = decorView.getTag(R.id.tag_window_insets_applied);
            // The tag lives on the decor view, so a second call for the same dialog returns before
            // installing a second listener or posting again.
            if (appliedTag != null && Boolean.TRUE.equals(appliedTag)) {
                return;
            }
            decorView.setTag(R.id.tag_window_insets_applied, Boolean.TRUE);

            ViewCompat.setOnApplyWindowInsetsListener(decorView, new OnApplyWindowInsetsListener() {
                @NonNull
                @Override
                public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                    Insets navigationBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars());

                    rootViewToApplyInsets.setPadding(
                            rootViewToApplyInsets.getPaddingLeft(),
                            rootViewToApplyInsets.getPaddingTop(),
                            rootViewToApplyInsets.getPaddingRight(),
                            navigationBarInsets.bottom
                    );

                    return insets;
                }
            });
            // Requests a dispatch so the listener runs once even if the window already has insets.
            ViewCompat.requestApplyInsets(decorView);

            // Also set the bottom padding from the owning activity's insets once the view is posted
            rootViewToApplyInsets.post(new Runnable() {
                @Override
                public void run() {
                    // Reads the owning activity's decor insets after layout; a dialog whose
                    // context is a wrapper rather than the Activity itself skips this, and the
                    // listener value remains.
                    Activity activity = dialog.getContext() instanceof Activity ? (Activity) dialog.getContext() : null;
                    if (activity != null) {
                        int navigationBarHeight = getNavigationBarHeight(activity);
                        // Whichever of this and the listener runs last decides the bottom padding.
                        rootViewToApplyInsets.setPadding(
                                rootViewToApplyInsets.getPaddingLeft(),
                                rootViewToApplyInsets.getPaddingTop(),
                                rootViewToApplyInsets.getPaddingRight(),
                                navigationBarHeight
                        );
                    }
                }
            });
        }
    }

    /**
     * Apply navigation bar padding to a PopupWindow by adding a listener to its content view.
     *
     * @param popupWindow The PopupWindow
     */
    public static void applyPopupWindowInsets(PopupWindow popupWindow) {
        View contentView = popupWindow.getContentView();
        if (contentView == null) {
            return;
        }

        // Check if already applied to avoid duplicate listeners
        Object appliedTag = contentView.getTag(R.id.tag_window_insets_applied);
        // The tag is on the content view, so replacing the popup's content view with a new view
        // allows a fresh listener.
        if (appliedTag != null && Boolean.TRUE.equals(appliedTag)) {
            return;
        }
        contentView.setTag(R.id.tag_window_insets_applied, Boolean.TRUE);

        ViewCompat.setOnApplyWindowInsetsListener(contentView, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                Insets navigationBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
                
                // Padding is set on the view passed to the callback, which here is the content
                // view itself.
                v.setPadding(
                        v.getPaddingLeft(),
                        v.getPaddingTop(),
                        v.getPaddingRight(),
                        navigationBarInsets.bottom
                );

                return insets;
            }
        });
        ViewCompat.requestApplyInsets(contentView);
    }

    /**
     * Apply navigation bar padding to a generic view.
     *
     * @param view The view to apply insets to
     */
    public static void applyViewWindowInsets(View view) {
        // A null view is ignored so callers may pass an optional view.
        if (view == null) {
            return;
        }

        // Check if already applied to avoid duplicate listeners
        Object appliedTag = view.getTag(R.id.tag_window_insets_applied);
        // Repeated calls on the same view install only one listener; the tag is never cleared
        // here.
        if (appliedTag != null && Boolean.TRUE.equals(appliedTag)) {
            return;
        }
        view.setTag(R.id.tag_window_insets_applied, Boolean.TRUE);

        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                Insets navigationBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
                
                v.setPadding(
                        v.getPaddingLeft(),
                        v.getPaddingTop(),
                        v.getPaddingRight(),
                        navigationBarInsets.bottom
                );

                return insets;
            }
        });
        ViewCompat.requestApplyInsets(view);
    }

    /**
     * Callback interface for window insets changes.
     */
    public interface OnWindowInsetsChangedListener {
        /**
         * Called when window insets change.
         *
         * @param systemBarTop Top system bar height (status bar)
         * @param navigationBarBottom Bottom navigation bar height
         * @param imeBottom Bottom IME (keyboard) height
         */
        void onWindowInsetsChanged(int systemBarTop, int navigationBarBottom, int imeBottom);
    }
}
