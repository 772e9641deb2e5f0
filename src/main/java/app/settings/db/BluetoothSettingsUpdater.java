/*
 * Binds a BluetoothSettings object to an UPDATE of the bluetooth_settings table, matching the row
 * by its id.
 */
package app.settings.db;

import app.settings.BluetoothSettings;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

public final class BluetoothSettingsUpdater extends EntityDeletionOrUpdateAdapter {

	public BluetoothSettingsUpdater(RoomDatabase database) {
		super(database);
	}

	@Override
	public final void bind(SupportSQLiteStatement statement, Object bluetoothSettings) {
		BluetoothSettings bluetoothSettings2 = (BluetoothSettings) bluetoothSettings;
		// Position 1 sets the id column and position 5 is the WHERE id, so both take deviceId and
		// the row keeps its key.
		statement.bindLong(1, bluetoothSettings2.deviceId);
		String name = bluetoothSettings2.deviceName;

		// A null name or address binds SQL NULL instead of a string.
		if (name == null) {
			statement.bindNull(2);
		} else {
			statement.bindString(2, name);
		}

		String address = bluetoothSettings2.deviceAddress;

		if (address == null) {
			statement.bindNull(3);
		} else {
			statement.bindString(3, address);
		}

		statement.bindLong(4, bluetoothSettings2.autoReconnection);
		statement.bindLong(5, bluetoothSettings2.deviceId);
	}

	@Override
	public final String createQuery() {
		return "UPDATE OR ABORT `bluetooth_settings` SET `id` = ?,`name` = ?,`address` = ?,`auto_reconnection` = ? WHERE `id` = ?";
	}
}
