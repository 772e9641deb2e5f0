/*
 * Binds an NtripSettings object, including its optional embeddedNtrip and embeddedLocation parts,
 * to an UPDATE of the ntrip_settings row that has the same id. Twelve placeholders cover the
 * eleven columns plus the WHERE id.
 */
package app.settings.db;

import app.settings.EmbeddedNtrip;
import app.settings.NtripSettings;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

public final class NtripSettingsUpdater extends EntityDeletionOrUpdateAdapter {

	public NtripSettingsUpdater(RoomDatabase database) {
		super(database);
	}

	@Override
	public final void bind(SupportSQLiteStatement statement, Object ntripSettings) {
		EmbeddedNtrip embeddedNtrip;
		NtripSettings ntripSettings2 = (NtripSettings) ntripSettings;

		// Positions 1 to 4 take the numeric fields as they are.
		statement.bindLong(1, ntripSettings2.ntripSettingsId);
		statement.bindLong(2, ntripSettings2.sendGga);
		statement.bindLong(3, ntripSettings2.method);
		statement.bindLong(4, ntripSettings2.vrsType);
		
		if (ntripSettings2.embeddedNtrip != null) {
			EmbeddedNtrip embeddedNtrip2 = ntripSettings2.embeddedNtrip;
			
			embeddedNtrip = embeddedNtrip2;
		} else {
			embeddedNtrip = null;
		}
		
		// A missing embeddedNtrip binds NULL to all five of its columns, 5 to 9. When it is
		// present, each null field inside it binds NULL on its own.
		if (embeddedNtrip != null) {
			String host = embeddedNtrip.host;
			if (host == null) {
				statement.bindNull(5);
			} else {
				statement.bindString(5, host);
			}
			if (embeddedNtrip.port == null) {
				statement.bindNull(6);
			} else {
				// port is an object that may be null, so it is checked before intValue is read to
				// avoid an exception.
				statement.bindLong(6, embeddedNtrip.port.intValue());
			}
			String mountPoint = embeddedNtrip.mountPoint;
			if (mountPoint == null) {
				statement.bindNull(7);
			} else {
				statement.bindString(7, mountPoint);
			}
			String userName = embeddedNtrip.userName;
			if (userName == null) {
				statement.bindNull(8);
			} else {
				statement.bindString(8, userName);
			}
			String password = embeddedNtrip.password;
			if (password == null) {
				statement.bindNull(9);
			} else {
				statement.bindString(9, password);
			}
		} else {
			statement.bindNull(5);
			statement.bindNull(6);
			statement.bindNull(7);
			statement.bindNull(8);
			statement.bindNull(9);
		}
		// Latitude and longitude are either both set or both NULL, depending on embeddedLocation.
		if (ntripSettings2.embeddedLocation != null) {
			statement.bindDouble(10, ntripSettings2.embeddedLocation.latitude);
			statement.bindDouble(11, ntripSettings2.embeddedLocation.longitude);
		} else {
			statement.bindNull(10);
			statement.bindNull(11);
		}
		// The last position repeats the id so the WHERE clause picks the row being updated.
		statement.bindLong(12, ntripSettings2.ntripSettingsId);
	}

	@Override
	public final String createQuery() {
		return "UPDATE OR ABORT `ntrip_settings` SET `id` = ?,`send_gga` = ?,`method` = ?,`vrs_type` = ?,`host` = ?,`port` = ?,`mount_point` = ?,`user_name` = ?,`password` = ?,`latitude` = ?,`longitude` = ? WHERE `id` = ?";
	}
}
