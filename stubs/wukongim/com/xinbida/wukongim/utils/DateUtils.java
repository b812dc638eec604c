package com.xinbida.wukongim.utils;

import java.util.Locale;

/**
 * Stand-in for the WuKongIM SDK (served by no registry), written from the app's calls: durations
 * as "mm:ss", or "h:mm:ss" from an hour on.
 */
public class DateUtils {
    public static String formatDuration(long seconds) {
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long rest = seconds % 60;
        return hours > 0 ? String.format(Locale.ROOT, "%d:%02d:%02d", hours, minutes, rest)
                : String.format(Locale.ROOT, "%02d:%02d", minutes, rest);
    }
}
