/*
 * Maps the first row of a prepared query into an NtripSettings, or returns null when the query
 * yields no rows. The owner supplies the database the query runs on. The query stays bound between
 * calls so call() can run more than once, and it goes back to Room's pool only in finalize.
 * Connection fields and coordinates are grouped into embedded objects, and each object is null
 * when all of its columns are NULL.
 */
package app.settings.db;

import android.database.Cursor;

import app.settings.EmbeddedLocation;
import app.settings.EmbeddedNtrip;
import app.settings.NtripSettings;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

public final class ProfileQueryCallable implements Callable<NtripSettings> {

    public final NtripSettingsDaoImpl owner;
    public final RoomSQLiteQuery query;

    public ProfileQueryCallable(final NtripSettingsDaoImpl owner, final RoomSQLiteQuery query) {
        this.owner = owner;
        this.query = query;
    }

    @Override
    public void finalize() {
        // The query is released here rather than in call(), since the same bound query must stay
        // usable for every later call.
        query.release();
    }

    @Override
    @SuppressWarnings("Convert2Diamond")
    public NtripSettings call() throws Exception {
        final Cursor cursor = owner.database.query(query);

        try {
            final int columnIndexId = CursorUtil.getColumnIndex(cursor, "id");
            final int columnIndexSendGga = CursorUtil.getColumnIndex(cursor, "send_gga");
            final int columnIndexPositioningMethod = CursorUtil.getColumnIndex(cursor, "method");
            final int columnIndexVrsType = CursorUtil.getColumnIndex(cursor, "vrs_type");
            final int columnIndexHost = CursorUtil.getColumnIndex(cursor, "host");
            final int columnIndexPort = CursorUtil.getColumnIndex(cursor, "port");
            final int columnIndexMountPoint = CursorUtil.getColumnIndex(cursor, "mount_point");
            final int columnIndexUserName = CursorUtil.getColumnIndex(cursor, "user_name");
            final int columnIndexPassword = CursorUtil.getColumnIndex(cursor, "password");
            final int columnIndexLatitude = CursorUtil.getColumnIndex(cursor, "latitude");
            final int columnIndexLongitude = CursorUtil.getColumnIndex(cursor, "longitude");

            NtripSettings result = null;
            // Only the first row is read; an empty result leaves result null.
            if (cursor.moveToFirst()) {

                final long id = cursor.getLong(columnIndexId);
                // sendGga, method and vrsType are read as plain ints with no NULL check, unlike
                // the nullable connection fields.
                final int sendGga = cursor.getInt(columnIndexSendGga);
                final int method = cursor.getInt(columnIndexPositioningMethod);
                final int vrsType = cursor.getInt(columnIndexVrsType);

                final EmbeddedNtrip embeddedNtrip;

                // As in NtripDao, the connection object is null only when all five columns are
                // NULL. If one column is set, for example port 2101 with the rest NULL, the result
                // is an EmbeddedNtrip with that port and four null fields.
                if (cursor.isNull(columnIndexHost) &&
                    cursor.isNull(columnIndexPort) &&
                    cursor.isNull(columnIndexMountPoint) &&
                    cursor.isNull(columnIndexUserName) &&
                    cursor.isNull(columnIndexPassword)) {
                    embeddedNtrip = null;
                } else {
                    final String host;
                    if (cursor.isNull(columnIndexHost)) {
                        host = null;
                    } else {
                        host = cursor.getString(columnIndexHost);
                    }
                    final Integer port;
                    if (cursor.isNull(columnIndexPort)) {
                        port = null;
                    } else {
                        port = cursor.getInt(columnIndexPort);
                    }
                    final String mountPoint;
                    if (cursor.isNull(columnIndexMountPoint)) {
                        mountPoint = null;
                    } else {
                        mountPoint = cursor.getString(columnIndexMountPoint);
                    }
                    final String userName;
                    if (cursor.isNull(columnIndexUserName)) {
                        userName = null;
                    } else {
                        userName = cursor.getString(columnIndexUserName);
                    }
                    final String password;
                    if (cursor.isNull(columnIndexPassword)) {
                        password = null;
                    } else {
                        password = cursor.getString(columnIndexPassword);
                    }
                    embeddedNtrip = new EmbeddedNtrip(host, port, mountPoint, userName, password);
                }
                final EmbeddedLocation embeddedLocation;
                // The location is null only when both coordinates are NULL; otherwise both are
                // read as doubles and passed to EmbeddedLocation.
                if (cursor.isNull(columnIndexLatitude) &&
                    cursor.isNull(columnIndexLongitude)) {
                    embeddedLocation = null;
                } else {
                    final double latitude = cursor.getDouble(columnIndexLatitude);
                    final double longitude = cursor.getDouble(columnIndexLongitude);
                    embeddedLocation = new EmbeddedLocation(latitude, longitude);
                }
                result = new NtripSettings(
                        id, embeddedNtrip, sendGga, method, vrsType, embeddedLocation
                );
            }
            return result;
        } finally {
            // The cursor is closed on every path, but the query is not released here.
            cursor.close();
        }
    }
}
