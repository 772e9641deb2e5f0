/*
 * Reads one receiver settings row as an id and an integer receiver type, returning null when the
 * query has no rows. It is built with the owning DAO, whose database runs the query. It can be
 * called repeatedly because the query is released only in finalize.
 */
package app.settings.db;

import android.database.Cursor;

import app.settings.ReceiverSettings;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

public final class ReceiverSettingsQueryCallable implements Callable<ReceiverSettings> {

    public final ReceiverSettingsDao owner;
    public final RoomSQLiteQuery query;

    public ReceiverSettingsQueryCallable(
            final ReceiverSettingsDao owner,
            final RoomSQLiteQuery query
    ) {
        this.owner = owner;
        this.query = query;
    }

    @Override
    @SuppressWarnings("Convert2Diamond")
    public ReceiverSettings call() throws Exception {

        final Cursor cursor = owner.database.query(query);

        try {
            final int columnIndexId = CursorUtil.getColumnIndex(cursor, "id");
            final int columnIndexReceiverType = CursorUtil.getColumnIndex(cursor, "type");

            final ReceiverSettings result;
            // Only the first row is read; any later rows are ignored.
            if (cursor.moveToFirst()) {

                final long id = cursor.getLong(columnIndexId);
                final int receiverType = cursor.getInt(columnIndexReceiverType);

                result = new ReceiverSettings(id, receiverType);
            } else {
                result = null;
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    @Override
    public void finalize() {
        // The query is kept until collection so that every reload reuses the same bound statement.
        query.release();
    }
}
