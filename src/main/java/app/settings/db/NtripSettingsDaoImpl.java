/*
 * Room data access for the ntrip_settings row with id 1. observe() returns LiveData backed by
 * ProfileQueryCallable, and update() writes an NtripSettings through NtripSettingsUpdater inside a
 * transaction on Room's coroutine helper.
 */
package app.settings.db;

import androidx.lifecycle.LiveData;

import app.settings.NtripSettings;

import kotlin.coroutines.Continuation;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class NtripSettingsDaoImpl implements NtripSettingsDao {

	public final RoomDatabase database;

	public NtripSettingsDaoImpl(RoomDatabase absRoomDatabase) {
		this.database = absRoomDatabase;
		new AtomicBoolean(false);
		new AtomicBoolean(false);

		this.updateAdapter = new NtripSettingsUpdater(absRoomDatabase);
	}

	@Override
	public LiveData<NtripSettings> observe() {
		final RoomSQLiteQuery sb = RoomSQLiteQuery.acquire("SELECT * FROM ntrip_settings WHERE id = ?", 1);

		sb.bindLong(1, 1);

		// The LiveData runs its callable again whenever the ntrip_settings table is invalidated.
		return database.getInvalidationTracker().createLiveData(new String[]{"ntrip_settings"}, new ProfileQueryCallable(this, sb));
	}

	@Override
	public Object update(NtripSettings ntripSettings, Continuation<? super Integer> callback) {
		return CoroutinesRoom.execute(database, true, new Callable<Integer>() {

			@Override
			public Integer call() throws Exception {
				database.beginTransaction();

				try {
					// handle returns how many rows matched the entity's id; 0 means nothing
					// changed.
					final int rows = 0 + updateAdapter.handle(ntripSettings);
					
					// Without this call, endTransaction rolls the update back.
					database.setTransactionSuccessful();
					
					return rows;
				} finally {
					database.endTransaction();
				}
			}
		}, callback);
	}

	public final NtripSettingsUpdater updateAdapter;
}
