/*
 * Deletes one ntrip_list row, matched by the entity's ntripId; every other field of the entity is
 * ignored.
 */
package app.settings.db;

import app.settings.Ntrips;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

public final class NtripDeleteAdapter extends EntityDeletionOrUpdateAdapter {

    public NtripDeleteAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `ntrip_list` WHERE `id` = ?";
    }

    @Override
    public void bind(
            final SupportSQLiteStatement statement,
            final Object entity
    ) {
        // Only Ntrips instances can pass this cast; any other entity type fails here with a
        // ClassCastException.
        final Ntrips ntrips = (Ntrips) entity;
        statement.bindLong(1, ntrips.ntripId);
    }
}
