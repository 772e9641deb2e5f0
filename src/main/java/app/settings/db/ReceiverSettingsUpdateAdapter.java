/*
 * Updates the receiver_settings row whose id equals receiverId, setting its type. The id is bound
 * twice, as the SET value at position 1 and as the WHERE match at position 3. So for receiverId 1
 * and type 2 the statement becomes SET id = 1, type = 2 WHERE id = 1, and the key stays unchanged.
 */
package app.settings.db;

import app.settings.ReceiverSettings;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

public final class ReceiverSettingsUpdateAdapter extends EntityDeletionOrUpdateAdapter {

    public ReceiverSettingsUpdateAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE OR ABORT `receiver_settings` SET `id` = ?,`type` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(
            final SupportSQLiteStatement statement,
            final Object entity
    ) {
        final ReceiverSettings receiverSettings = (ReceiverSettings) entity;
        statement.bindLong(1, receiverSettings.receiverId);
        statement.bindLong(2, receiverSettings.receiverType);
        statement.bindLong(3, receiverSettings.receiverId);
    }

}
