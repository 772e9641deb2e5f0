/*
 * Binds a MountPoints object to an INSERT into mount_point_list; the DAO reuses one statement for
 * a whole batch.
 */
package app.settings.db;

import app.settings.MountPoints;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

public final class MountPointInserter extends EntityInsertionAdapter {

	public MountPointInserter(RoomDatabase database) {
		super(database);
	}

	@Override
	public final void bind(SupportSQLiteStatement statement, Object mountPoints) {
		MountPoints mountPoints2 = (MountPoints) mountPoints;
		statement.bindLong(1, mountPoints2.mountPointId);
		String host = mountPoints2.host;

		if (host == null) {
			statement.bindNull(2);
		} else {
			statement.bindString(2, host);
		}

		String mountPoint = mountPoints2.mountPoint;

		if (mountPoint == null) {
			statement.bindNull(3);
		} else {
			statement.bindString(3, mountPoint);
		}
	}

	@Override
	public final String createQuery() {
		// nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new row id. Any other id is
		// inserted as given, and a clash with an existing id aborts the insert.
		return "INSERT OR ABORT INTO `mount_point_list` (`id`,`host`,`mount_point`) VALUES (nullif(?, 0),?,?)";
	}
}
