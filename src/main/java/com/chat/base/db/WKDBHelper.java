/*
 * Opens wk_chat.db at version 1. When the file is first created, onCreate runs each statement of
 * the raw schema file. rawQuery and insertOrReplace open the database on demand, for reading or
 * writing.
 */
package com.chat.base.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.chat.base.R;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The app's SQLite database. The modules' tables are created from the statements in
 * res/raw/wk_db_schema.sql.
 */
public class WKDBHelper extends SQLiteOpenHelper {
    private static final int VERSION = 1;
    private final Context context;

    public WKDBHelper(Context context) {
        super(context, "wk_chat.db", null, VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try (InputStream in = context.getResources().openRawResource(R.raw.wk_db_schema)) {
            String schema = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // The schema is split at every ";", so no statement may hold a semicolon inside a
            // string or a trigger body. Blank pieces, such as the one after the last ";", are
            // skipped.
            for (String statement : schema.split(";")) {
                if (!statement.trim().isEmpty()) db.execSQL(statement);
            }
        } catch (IOException e) {
            // A failure to read the schema aborts the database's creation.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public Cursor rawQuery(String sql) {
        return getReadableDatabase().rawQuery(sql, null);
    }

    public long insertOrReplace(String table, ContentValues values) {
        // CONFLICT_REPLACE deletes a row that clashes on a unique key and inserts the new one. It
        // returns the new row id, or -1 on error.
        return getWritableDatabase().insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
