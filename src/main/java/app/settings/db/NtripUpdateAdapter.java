/*
 * Builds the UPDATE for one Ntrips row, writing every column from the entity and finding the row
 * by id. Positions 1 to 7 are bound the same way as for an insert, and position 8 repeats ntripId
 * for the WHERE clause, so the id column is rewritten with its own value. A null EmbeddedNtrip
 * sets all five connection columns to NULL.
 */
package app.settings.db;

import app.settings.EmbeddedNtrip;
import app.settings.Ntrips;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

public final class NtripUpdateAdapter extends EntityDeletionOrUpdateAdapter {

    public NtripUpdateAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // OR ABORT makes a constraint conflict throw and abort the statement; an id that is not in
        // the table simply matches no row, leaving 0 rows changed.
        return "UPDATE OR ABORT `ntrip_list` SET `id` = ?,`name` = ?,`host` = ?,`port` = ?," +
                "`mount_point` = ?,`user_name` = ?,`password` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(
            final SupportSQLiteStatement statement,
            final Object entity
    ) {
        final Ntrips ntrips = (Ntrips) entity;

        statement.bindLong(1, ntrips.ntripId);

        final String name = ntrips.name;
        if (name == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, name);
        }

        final EmbeddedNtrip embeddedNtrip = ntrips.embeddedNtrip;
        if (embeddedNtrip != null) {

            final String host = embeddedNtrip.host;
            if (host == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, host);
            }

            final Integer port = embeddedNtrip.port;
            if (port == null) {
                statement.bindNull(4);
            } else {
                statement.bindLong(4, port);
            }

            final String mountPoint = embeddedNtrip.mountPoint;
            if (mountPoint == null) {
                statement.bindNull(5);
            } else {
                statement.bindString(5, mountPoint);
            }

            final String userName = embeddedNtrip.userName;
            if (userName == null) {
                statement.bindNull(6);
            } else {
                statement.bindString(6, userName);
            }

            final String password = embeddedNtrip.password;
            if (password == null) {
                statement.bindNull(7);
            } else {
                statement.bindString(7, password);
            }
        } else {
            statement.bindNull(3);
            statement.bindNull(4);
            statement.bindNull(5);
            statement.bindNull(6);
            statement.bindNull(7);
        }

        // Bound from the same ntripId as position 1. For example, an ntripId of 5 gives SET id = 5
        // ... WHERE id = 5, so the key is left unchanged.
        statement.bindLong(8, ntrips.ntripId);
    }
}
