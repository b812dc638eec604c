package com.chat.base.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's SQLite database. The modules' tables are created from the statements in
 * res/raw/wk_db_schema.sql.
 */
public class WKDBHelper extends SQLiteOpenHelper {
    private static final int VERSION = 1;

    public WKDBHelper(Context context) {
        super(context, "wk_chat.db", null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public Cursor rawQuery(String sql) {
        return getReadableDatabase().rawQuery(sql, null);
    }

    public long insertOrReplace(String table, ContentValues values) {
        return getWritableDatabase().insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
