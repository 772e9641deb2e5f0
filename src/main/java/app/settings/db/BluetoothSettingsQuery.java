/*
 * Loads the bluetooth_settings row chosen by a prepared Room query and maps it to a
 * BluetoothSettings, or returns null when the cursor has no row. The DAO supplies the database and
 * the statement. The statement is released only in finalize, so the LiveData built from this
 * callable can run call() again each time the table changes.
 */
package app.settings.db;

import android.database.Cursor;

import app.settings.BluetoothSettings;

import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

public final class BluetoothSettingsQuery implements Callable<BluetoothSettings> {

	@Override
	public final void finalize() {
		statement.release();
	}

	public BluetoothSettingsQuery(BluetoothSettingsDaoImpl bluetoothSettingsDao_Impl, RoomSQLiteQuery statement) {
		this.dao = bluetoothSettingsDao_Impl;
		this.statement = statement;
	}

	public final RoomSQLiteQuery statement;

	@Override
	public BluetoothSettings call() throws Exception {
		BluetoothSettings bluetoothSettings = null;
		Cursor query = dao.database.query(statement);

		try {
			// Columns are looked up by name rather than by position in the SELECT * result.
			int idIndex = CursorUtil.getColumnIndex(query, "id");
			int nameIndex = CursorUtil.getColumnIndex(query, "name");
			int addressIndex = CursorUtil.getColumnIndex(query, "address");
			int autoReconnectionIndex = CursorUtil.getColumnIndex(query, "auto_reconnection");

			if (query.moveToFirst()) {
				long id = query.getLong(idIndex);
				String string = query.isNull(nameIndex) ? null : query.getString(nameIndex);
				String string2 = null;

				if (!query.isNull(addressIndex)) {
					string2 = query.getString(addressIndex);
				}

				bluetoothSettings = new BluetoothSettings(id, string, string2, query.getInt(autoReconnectionIndex));
			}

			return bluetoothSettings;

		} finally {
			query.close();
		}
	}

	public final BluetoothSettingsDaoImpl dao;
}
