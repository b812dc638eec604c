/*
 * Turns a byte count into a locale-aware, readable size through Android's Formatter.
 */
package cn.telrenix.im.file;

import android.content.Context;
import android.text.format.Formatter;

public class FileSizeFormatter {
    public static String formatFileSize(Context context, long size) {
        return Formatter.formatFileSize(context, size);
    }
}
