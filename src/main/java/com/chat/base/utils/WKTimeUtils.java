package com.chat.base.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class WKTimeUtils {
    private static final WKTimeUtils INSTANCE = new WKTimeUtils();

    public static WKTimeUtils getInstance() {
        return INSTANCE;
    }

    public long getCurrentMills() {
        return System.currentTimeMillis();
    }

    /**
     * A server time ("yyyy-MM-dd HH:mm:ss") in another pattern; the text as it came when it does
     * not parse.
     */
    public String getTimeWithFormat(String time, String pattern) {
        try {
            // Both formats use the default locale and time zone, so only the layout of the time
            // changes; a null time gives null back. New formats are made on each call because
            // SimpleDateFormat is not thread-safe.
            return new SimpleDateFormat(pattern, Locale.getDefault())
                    .format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time));
        } catch (ParseException | NullPointerException e) {
            return time;
        }
    }
}
