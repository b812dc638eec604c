/*
 * Reads and writes rows of the local redpacket table. Each row stores a packet id, a message id, a
 * status code and a status name. Callers reach the class through getInstance. Inserts build their
 * columns in getContentValues, and reads turn each cursor row back into a WKRedpacketExtra through
 * serializeExtra, so both must use the same column names. Ids are escaped with sqlEscapeString
 * before being joined into the SQL text.
 */
package cn.telrenix.im.packet.DB;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;

import cn.telrenix.im.packet.entity.WKRedpacketExtra;

import com.chat.base.WKBaseApplication;
import com.chat.base.db.WKCursor;

import java.util.ArrayList;
import java.util.List;

public class RedpacketDBManager {
    private RedpacketDBManager() {
    }

    /**
     * The JVM initialises this holder the first time getInstance touches it, so there is one
     * lazily built instance without explicit locking.
     */
    private static class RedpacketDBManagerBinder {
        static final RedpacketDBManager binder = new RedpacketDBManager();
    }

    public static RedpacketDBManager getInstance() {
        return RedpacketDBManagerBinder.binder;
    }
    private static final String TAG = "RedpacketDBManager";

    /**
     * Returns the row for this packet and message pair, or null when the helper gives no cursor or
     * no row matches. If several rows match, moveToLast makes the last one the result.
     */
    public WKRedpacketExtra getByRedIdMessageId(String redpackId, String messageId) {
        String sql = "select * from redpacket where redpack_id=" + DatabaseUtils.sqlEscapeString(String.valueOf(redpackId))
                + " and message_id=" + DatabaseUtils.sqlEscapeString(String.valueOf(messageId));
        Cursor cursor = WKBaseApplication.getInstance().getDbHelper().rawQuery(sql);
        if (cursor == null)
            return null;
        WKRedpacketExtra extra = cursor.moveToLast() ? serializeExtra(cursor) : null;
        cursor.close();
        return extra;
    }

    /**
     * Unlike the single lookup, this tells failure apart from absence: it returns null when no
     * cursor comes back and an empty list when no row has this id.
     */
    public List<WKRedpacketExtra> getByRedId(String redpackId) {
        String sql = "select * from redpacket where redpack_id=" + DatabaseUtils.sqlEscapeString(String.valueOf(redpackId));
        List<WKRedpacketExtra> list = new ArrayList<>();
        Cursor cursor = WKBaseApplication.getInstance().getDbHelper().rawQuery(sql);
        if (cursor == null) {
            return null;
        }
        // On an empty cursor isAfterLast is already true, so the loop body never runs and the list
        // stays empty.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            list.add(serializeExtra(cursor));
            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }

    /**
     * Writes or replaces the row and returns true only when the helper reports a positive row id.
     * Any exception from building the values or from the write is swallowed and reported as false.
     */
    public boolean insert(String redpacketId, int status, String meRedpacketStatusName, String messageId) {
        long insertRow = -1;
        ContentValues contentValues = new ContentValues();
        try {
            contentValues = getContentValues(redpacketId, status, meRedpacketStatusName, messageId);
        } catch (Exception ignored) {

        }
        try {
            insertRow = WKBaseApplication.getInstance().getDbHelper().insertOrReplace("redpacket", contentValues);
        } catch (Exception ignored) {

        }
        return insertRow > 0;
    }

    /**
     * Column names here must match the ones read back in serializeExtra.
     */
    static ContentValues getContentValues(String redpacketId, int status, String meRedpacketStatusName, String messageId) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("redpack_id", redpacketId);
        contentValues.put("status", status);
        contentValues.put("me_redpacket_status_name", meRedpacketStatusName);
        contentValues.put("message_id", messageId);
        return contentValues;
    }

    /**
     * Maps the cursor's current row, so the caller must position the cursor first and close it
     * afterwards.
     */
    private WKRedpacketExtra serializeExtra(Cursor cursor) {
        WKRedpacketExtra extra = new WKRedpacketExtra();
        extra.redpackId = WKCursor.readString(cursor, "redpack_id");
        extra.meRedpacketStatusName = WKCursor.readString(cursor, "me_redpacket_status_name");
        extra.status = WKCursor.readInt(cursor, "status");
        extra.messageId = WKCursor.readString(cursor, "message_id");
        return extra;
    }

}
