/*
 * Shared delete statement that removes every mount_point_list row for the host bound to its single
 * placeholder.
 */
package app.settings.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MountPointDeleter extends SharedSQLiteStatement {

	public MountPointDeleter(RoomDatabase database) {
		super(database);
	}

	@Override
	public final String createQuery() {
		return "DELETE FROM mount_point_list WHERE host = ?";
	}
}
