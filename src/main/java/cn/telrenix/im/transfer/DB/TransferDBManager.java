/*
 * Keeps transfer status rows in the "transfer" table, with columns transfer_id, status,
 * transfer_status_name and message_id, through the database helper held by WKBaseApplication.
 * Reads build SQL text with each value quoted by sqlValue, run it through rawQuery and map rows
 * with serializeExtra. The single write goes through getContentValues and insertOrReplace, so the
 * column names on both paths must match. One shared instance is reached through getInstance.
 */
package cn.telrenix.im.transfer.DB;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;

import cn.telrenix.im.transfer.entity.WKTransferExtra;

import com.chat.base.WKBaseApplication;
import com.chat.base.db.WKCursor;

import java.util.ArrayList;
import java.util.List;

public class TransferDBManager {
    private TransferDBManager() {
    }

    /**
     * The JVM initializes this holder, and so builds the only instance, on the first getInstance
     * call, once and under class-initialization locking.
     */
    private static class TransferDBManagerBinder {
        static final TransferDBManager binder = new TransferDBManager();
    }

    public static TransferDBManager getInstance() {
        return TransferDBManagerBinder.binder;
    }

    private static final String TAG = "TransferDBManager";

    /**
     * Turns a value into an SQL literal: DatabaseUtils.sqlEscapeString wraps it in single quotes
     * and doubles any inner quote, so it's becomes 'it''s'. A null becomes the bare word null, and
     * a test such as transfer_id=null matches no row.
     */
    private static String sqlValue(String value) {
        return value == null ? "null" : DatabaseUtils.sqlEscapeString(value);
    }

    /**
     * Latest stored record for the given transfer and message.
     *
     * @param transferId transfer ID
     * @return the record, or null if none
     */
    public WKTransferExtra getByTransferIdMessageId(String transferId, String messageId) {
        String transferSql = "select * from "
                + "transfer"
                + " where "
                + "transfer_id"
                + "="
                + sqlValue(transferId)
                +" and "
                +"message_id"
                +"="
                +sqlValue(messageId)
                ;
        Cursor cursor = WKBaseApplication.getInstance().getDbHelper().rawQuery(transferSql);
        if (cursor == null) return null;
        // No ORDER BY is given, so "last" means the last row in the order the database returns.
        // With no rows moveToLast is false and the result is null.
        WKTransferExtra extra = cursor.moveToLast() ? serializeExtra(cursor):null;
        cursor.close();
        return extra;
    }

    /**
     * All stored records for the given transfer.
     *
     * @param transferId transfer ID
     * @return the records, or null if the query failed
     */
    public List<WKTransferExtra> getByTransferId(String transferId) {
        String transferSql = "select * from "
                + "transfer"
                + " where "
                + "transfer_id"
                + "="
                + sqlValue(transferId);
        List<WKTransferExtra> list = new ArrayList<>();
        Cursor cursor = WKBaseApplication.getInstance().getDbHelper().rawQuery(transferSql);
        // A null cursor gives null, while a query with no rows gives an empty list, so callers see
        // two different empty results.
        if (cursor == null) return null;
        // On an empty cursor moveToFirst fails and isAfterLast is already true, so the loop adds
        // nothing.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            list.add(serializeExtra(cursor));
            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }

    /**
     * Returns true only when insertOrReplace reports a row ID above zero; an exception from the
     * helper becomes -1 and so false.
     */
    public boolean insert(String transferId, int status, String transferStatusName, String messageId) {
        ContentValues values = new ContentValues();
        try {
            values = getContentValues(transferId, status, transferStatusName, messageId);
        } catch (Exception ignored) {
        }

        long insertRow;
        try {
            insertRow = WKBaseApplication.getInstance().getDbHelper().insertOrReplace("transfer", values);
        } catch (Exception e) {
            insertRow = -1;
        }
        return insertRow > 0;
    }


    /**
     * Column names here must match those read back in serializeExtra.
     */
    static ContentValues getContentValues(String transferId, int status, String transferStatusName, String messageId) {
        // Keys are column names: status goes in as an integer and the rest as text, and a null
        // argument is stored as SQL NULL.
        ContentValues values = new ContentValues();
        values.put("transfer_id", transferId);
        values.put("status", status);
        values.put("transfer_status_name", transferStatusName);
        values.put("message_id", messageId);
        return values;
    }

    /**
     * Reads the row the cursor is on, by column name, and leaves the cursor where it is, so
     * callers do the moving.
     */
    private WKTransferExtra serializeExtra(Cursor cursor) {
        WKTransferExtra wkTransferExtra = new WKTransferExtra();
        wkTransferExtra.transferId = WKCursor.readString(cursor, "transfer_id");
        wkTransferExtra.transferStatusName = WKCursor.readString(cursor, "transfer_status_name");
        wkTransferExtra.status = WKCursor.readInt(cursor, "status");
        wkTransferExtra.messageId = WKCursor.readString(cursor, "message_id");
        return wkTransferExtra;
    }
}
