package com.chat.base.ui;

/**
 * The app's theme colours.
 */
public class Theme {
    public static int colorAccount = 0xFF1E6FD9;
}
