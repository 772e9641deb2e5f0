/*
 * Room data access for the single bluetooth_settings row with id 1. observe() turns a prepared
 * query into LiveData, and update() writes a BluetoothSettings through BluetoothSettingsUpdater
 * inside a transaction run by Room's coroutine helper.
 */
package app.settings.db;

import androidx.lifecycle.LiveData;

import app.settings.BluetoothSettings;

import kotlin.coroutines.Continuation;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BluetoothSettingsDaoImpl implements BluetoothSettingsDao {

	public final RoomDatabase database;

	public BluetoothSettingsDaoImpl(RoomDatabase absRoomDatabase) {
		this.database = absRoomDatabase;
		new AtomicBoolean(false);
		new AtomicBoolean(false);

		this.updateAdapter = new BluetoothSettingsUpdater(database);
	}

	@Override
	public LiveData<BluetoothSettings> observe() {
		// The query object is not released here; BluetoothSettingsQuery holds it and releases it
		// when that object is finalized.
		final RoomSQLiteQuery sb = RoomSQLiteQuery.acquire("SELECT * FROM bluetooth_settings WHERE id = ?", 1);

		sb.bindLong(1, 1);

		return database.getInvalidationTracker().createLiveData(new String[]{"bluetooth_settings"}, new BluetoothSettingsQuery(this, sb));
	}

	@Override
	public Object update(BluetoothSettings bluetoothSettings, Continuation<? super Integer> callback) {
		return CoroutinesRoom.execute(database, true, new Callable<Integer>() {

			@Override
			public Integer call() throws Exception {
				database.beginTransaction();

				try {
					final int rows = 0 + updateAdapter.handle(bluetoothSettings);

					// Success is marked only after handle returns, so an exception skips this line
					// and endTransaction in the finally block rolls the update back.
					database.setTransactionSuccessful();

					return rows;
				} finally {
					database.endTransaction();
				}
			}
		}, callback);
	}

	public final BluetoothSettingsUpdater updateAdapter;
}
