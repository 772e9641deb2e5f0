/*
 * Reads the log_settings row chosen by a prepared statement and builds a LogSettings from its id
 * and the two save columns, or returns null when no row matches. The statement lives as long as
 * this object and is released in finalize.
 */
package app.settings.db;

import android.database.Cursor;

import app.settings.LogSettings;

import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

public final class LogSettingsQuery implements Callable<LogSettings> {

	public final RoomSQLiteQuery statement;

	@Override
	public final void finalize() {
		statement.release();
	}

	public LogSettingsQuery(LogSettingsDaoImpl logSettingsDao_Impl, RoomSQLiteQuery statement) {
		this.dao = logSettingsDao_Impl;
		this.statement = statement;
	}

	public final LogSettingsDaoImpl dao;

	@Override
	public LogSettings call() throws Exception {
		Cursor query = dao.database.query(statement);

		try {
			int idIndex = CursorUtil.getColumnIndex(query, "id");
			int saveGpsDataIndex = CursorUtil.getColumnIndex(query, "save_gps_data");
			int saveNtripDataIndex = CursorUtil.getColumnIndex(query, "save_ntrip_data");
			LogSettings logSettings = null;

			if (query.moveToFirst()) {
				long id = query.getLong(idIndex);
				// Both save columns are read as ints and passed unchanged to LogSettings.
				int saveGpsData = query.getInt(saveGpsDataIndex);
				int saveNtripData = query.getInt(saveNtripDataIndex);
				
				LogSettings logSettings2 = new LogSettings(id, saveGpsData, saveNtripData);
				logSettings = logSettings2;
			}
			
			return logSettings;
		} finally {
			// The cursor is closed on every exit, including exceptions.
			query.close();
		}
	}
}
