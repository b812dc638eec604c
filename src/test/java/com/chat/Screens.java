package com.chat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * Finding and driving views as a user would.
 */
public final class Screens {
    private Screens() {
    }

    /**
     * The shown view whose text is exactly the given one, or null.
     */
    public static TextView withText(View root, String text) {
        // isShown needs the view and all its ancestors visible and attached, so hidden texts never
        // match.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                // Depth-first, so the first match in child order wins.
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The view of the given id that shows on the screen (not hidden, empty or scrolled away), or
     * null.
     */
    public static View withId(View root, int id) {
        // getGlobalVisibleRect is false for a view that is hidden, has no size or lies wholly
        // outside what shows.
        if (root.getId() == id && root.getGlobalVisibleRect(new Rect())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withId(((ViewGroup) root).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Taps the text as a finger would.
     */
    public static void tap(View root, String text) {
        View view = withText(root, text);
        // Fails naming the text, rather than with a NullPointerException further on.
        if (view == null) throw new AssertionError("no view shows " + text);
        tap(view);
    }

    /**
     * Taps the view as a finger would: the view, or the nearest one around it that takes taps, is
     * pressed while it clicks.
     */
    public static void tap(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        // The view is first moved up to its nearest clickable ancestor, or to the topmost view if
        // none is; the pressed state brackets the click as a finger's touch would.
        view.setPressed(true);
        view.performClick();
        view.setPressed(false);
    }

    /**
     * Presses each digit on a keypad.
     */
    public static void typeKeys(View keypad, String digits) {
        for (char digit : digits.toCharArray()) {
            // A digit with no key on the keypad throws a NullPointerException here.
            withText(keypad, String.valueOf(digit)).performClick();
        }
    }

    /**
     * Lets the single-click interval pass, so that a second tap on the same view counts.
     */
    public static void afterClickInterval() {
        // One second is more than the single-click interval; only the app's clock moves.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    }

    public static Intent nextStarted(Activity activity) {
        // Each call takes the recorded start off the queue, so a second call returns the next one.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) throw new AssertionError("no activity was started");
        return intent;
    }
}
