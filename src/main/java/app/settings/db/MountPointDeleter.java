package app.settings.db;

import storage.Database;
import storage.SharedStatement;

public final class MountPointDeleter extends SharedStatement {

	public MountPointDeleter(Database database) {
		super(database);
	}

	@Override
	public final String createQuery() {
		// This removes every mount point stored for the host.
		return "DELETE FROM mount_point_list WHERE host = ?";
	}
}
