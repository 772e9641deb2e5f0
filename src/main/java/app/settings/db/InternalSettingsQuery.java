/*
 * Runs the internal_settings query against the DAO's database and turns the first row into an
 * InternalSettings of id and baud rate, returning null if no row matches. The statement is
 * released in finalize, not after each call, so repeated calls reuse it.
 */
package app.settings.db;

import android.database.Cursor;

import app.settings.InternalSettings;

import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

public final class InternalSettingsQuery implements Callable<InternalSettings> {

	public final RoomSQLiteQuery statement;

	@Override
	public final void finalize() {
		statement.release();
	}

	public InternalSettingsQuery(InternalSettingsDaoImpl internalSettingsDao_Impl, RoomSQLiteQuery statement) {
		this.dao = internalSettingsDao_Impl;
		this.statement = statement;
	}

	public final InternalSettingsDaoImpl dao;

	@Override
	public InternalSettings call() throws Exception {
		Cursor query = dao.database.query(statement);
		try {
			int idIndex = CursorUtil.getColumnIndex(query, "id");
			int baudRateIndex = CursorUtil.getColumnIndex(query, "baud_rate");
			InternalSettings internalSettings = null;
			if (query.moveToFirst()) {
				long id = query.getLong(idIndex);
				int baudRate = query.getInt(baudRateIndex);
				InternalSettings internalSettings2 = new InternalSettings(id, baudRate);
				internalSettings = internalSettings2;
			}
			return internalSettings;
		} finally {
			// Closing in finally frees the cursor even when reading a column throws.
			query.close();
		}
	}
}
