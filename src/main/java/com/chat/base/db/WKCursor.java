package com.chat.base.db;

import android.database.Cursor;

/**
 * Column readers that give null or 0 for a column the row lacks.
 */
public class WKCursor {
    public static String readString(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? null : cursor.getString(index);
    }

    public static int readInt(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? 0 : cursor.getInt(index);
    }
}
