/*
 * Room data access for the log_settings row with id 1. observe() yields LiveData fed by
 * LogSettingsQuery, and update() writes a LogSettings through LogSettingsUpdater within a
 * transaction on Room's coroutine helper.
 */
package app.settings.db;

import androidx.lifecycle.LiveData;

import app.settings.LogSettings;

import kotlin.coroutines.Continuation;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class LogSettingsDaoImpl implements LogSettingsDao {

	public final RoomDatabase database;

	public LogSettingsDaoImpl(RoomDatabase absRoomDatabase) {
		this.database = absRoomDatabase;
		new AtomicBoolean(false);
		new AtomicBoolean(false);

		this.updateAdapter = new LogSettingsUpdater(database);
	}

	@Override
	public LiveData<LogSettings> observe() {
		final RoomSQLiteQuery sb = RoomSQLiteQuery.acquire("SELECT * FROM log_settings WHERE id = ?", 1);

		sb.bindLong(1, 1);

		return database.getInvalidationTracker().createLiveData(new String[]{"log_settings"}, new LogSettingsQuery(this, sb));
	}

	@Override
	public Object update(LogSettings logSettings, Continuation<? super Integer> callback) {
		// Passing true runs the callable as a transaction through Room; the caller gets the
		// updated row count through the continuation.
		return CoroutinesRoom.execute(database, true, new Callable<Integer>() {

			@Override
			public Integer call() throws Exception {
				database.beginTransaction();

				try {
					final int rows = 0 + updateAdapter.handle(logSettings);

					database.setTransactionSuccessful();

					return rows;
				} finally {
					// endTransaction in finally commits only if setTransactionSuccessful was
					// reached, and otherwise rolls back.
					database.endTransaction();
				}
			}
		}, callback);
	}

	public final LogSettingsUpdater updateAdapter;
}
