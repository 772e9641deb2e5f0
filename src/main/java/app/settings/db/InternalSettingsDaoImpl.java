/*
 * Room data access that exposes the internal_settings row with id 1 as LiveData;
 * InternalSettingsQuery runs the read and later releases the statement.
 */
package app.settings.db;

import androidx.lifecycle.LiveData;

import app.settings.InternalSettings;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.atomic.AtomicBoolean;

public final class InternalSettingsDaoImpl implements InternalSettingsDao {

	public final RoomDatabase database;

	public InternalSettingsDaoImpl(RoomDatabase absRoomDatabase) {
		this.database = absRoomDatabase;
		new AtomicBoolean(false);
		new AtomicBoolean(false);
		new AtomicBoolean(false);
	}

	@Override
	public LiveData<InternalSettings> observe() {
		final RoomSQLiteQuery sb = RoomSQLiteQuery.acquire("SELECT * FROM internal_settings WHERE id = ?", 1);

		// Binds 1 to the single placeholder, so only the row whose id is 1 is observed.
		sb.bindLong(1, 1);

		return database.getInvalidationTracker().createLiveData(new String[]{"internal_settings"}, new InternalSettingsQuery(this, sb));
	}
}
