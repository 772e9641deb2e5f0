package app.settings.db;

import android.database.Cursor;

import app.settings.LogSettings;

import cursors.CursorColumns;
import storage.SqlQuery;

import java.util.concurrent.Callable;

public final class LogSettingsQuery implements Callable<LogSettings> {

	public final SqlQuery statement;

	@Override
	public final void finalize() {
		// The statement is released on finalization because call() may run many times.
		statement.release();
	}

	public LogSettingsQuery(LogSettingsDaoImpl logSettingsDao_Impl, SqlQuery statement) {
		this.dao = logSettingsDao_Impl;
		this.statement = statement;
	}

	public final LogSettingsDaoImpl dao;

	@Override
	public LogSettings call() throws Exception {
		Cursor query = dao.database.query(statement);

		try {
			int idIndex = CursorColumns.getIndex(query, "id");
			int saveGpsDataIndex = CursorColumns.getIndex(query, "save_gps_data");
			int saveNtripDataIndex = CursorColumns.getIndex(query, "save_ntrip_data");
			LogSettings logSettings = null;

			// A missing row gives null. NULL flag columns read as 0.
			if (query.moveToFirst()) {
				long id = query.getLong(idIndex);
				int saveGpsData = query.getInt(saveGpsDataIndex);
				int saveNtripData = query.getInt(saveNtripDataIndex);
				
				LogSettings logSettings2 = new LogSettings(id, saveGpsData, saveNtripData);
				logSettings = logSettings2;
			}
			
			return logSettings;
		} finally {
			query.close();
		}
	}
}
