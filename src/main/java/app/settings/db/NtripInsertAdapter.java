/*
 * Builds the INSERT for one Ntrips row and binds its fields by position. Position 1 is the id, 2
 * is the name, and 3 to 7 are the host, port, mount point, user name and password of the embedded
 * entry. Each null field is bound as NULL, and a null EmbeddedNtrip binds all five of its columns
 * as NULL.
 */
package app.settings.db;

import app.settings.EmbeddedNtrip;
import app.settings.Ntrips;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

public final class NtripInsertAdapter extends EntityInsertionAdapter {

    public NtripInsertAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // nullif turns an id of 0 into NULL, so an ntripId of 0 inserts with no explicit id while
        // a non-zero id is written as given. OR ABORT makes a conflict throw.
        return "INSERT OR ABORT INTO `ntrip_list` (`id`,`name`,`host`,`port`,`mount_point`,`user_name`,`password`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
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
                // The Integer port is unboxed and widened to long, because bindLong is the
                // statement's only integer binding.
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
            // These five NULLs are what the readers turn back into a null EmbeddedNtrip.
            statement.bindNull(3);
            statement.bindNull(4);
            statement.bindNull(5);
            statement.bindNull(6);
            statement.bindNull(7);
        }
    }
}
