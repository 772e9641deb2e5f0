/*
 * Binds a LogSettings object to an UPDATE of the log_settings row that has the same id.
 */
package app.settings.db;

import app.settings.LogSettings;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

public final class LogSettingsUpdater extends EntityDeletionOrUpdateAdapter {

	public LogSettingsUpdater(RoomDatabase database) {
		super(database);
	}

	@Override
	public final void bind(SupportSQLiteStatement statement, Object logSettings) {
		LogSettings logSettings2 = (LogSettings) logSettings;

		// Positions 1 and 4 both take settingsId: one rewrites the id column and the other selects
		// the row in the WHERE clause.
		statement.bindLong(1, logSettings2.settingsId);
		statement.bindLong(2, logSettings2.saveGpsData);
		statement.bindLong(3, logSettings2.saveNtripData);
		statement.bindLong(4, logSettings2.settingsId);
	}

	@Override
	public final String createQuery() {
		return "UPDATE OR ABORT `log_settings` SET `id` = ?,`save_gps_data` = ?,`save_ntrip_data` = ? WHERE `id` = ?";
	}
}
