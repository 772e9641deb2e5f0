/*
 * Room data access for the mount_point_list table, keyed by host. findMountPoints reads the names
 * stored for a host, insertAll adds rows in one transaction through MountPointInserter, and
 * deleteByHost removes a host's rows through MountPointDeleter. The two blocking methods assert
 * that no suspending transaction is active, while insertAll runs through Room's coroutine helper.
 */
package app.settings.db;

import android.database.Cursor;

import app.settings.MountPoints;

import kotlin.coroutines.Continuation;
import androidx.room.CoroutinesRoom;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MountPointDaoImpl implements MountPointDao {

	public final RoomDatabase database;

	public MountPointDaoImpl(RoomDatabase absRoomDatabase) {
		this.database = absRoomDatabase;
		inserter = new MountPointInserter(absRoomDatabase);
		new AtomicBoolean(false);
		new AtomicBoolean(false);

		this.deleter = new MountPointDeleter(absRoomDatabase);
	}

	@Override
	public List<String> findMountPoints(String host) {
		final RoomSQLiteQuery sb = RoomSQLiteQuery.acquire("SELECT mount_point FROM mount_point_list WHERE host = ?", 1);

		sb.bindString(1, host);
		// assertNotSuspendingTransaction throws if a suspending transaction is active on this
		// thread.
		database.assertNotSuspendingTransaction();
		Cursor query = database.query(sb);

		try {
			// Column 0 is mount_point, the only selected column. Null values stay null in the
			// list, and a host with no rows gives an empty list.
			ArrayList arrayList = new ArrayList(query.getCount());
			while (query.moveToNext()) {
				arrayList.add(query.isNull(0) ? null : query.getString(0));
			}
			return arrayList;
		} finally {
			query.close();
			// Releasing hands the query object back to Room, so it must not be used after this
			// point.
			sb.release();
		}
	}

	public final MountPointInserter inserter;

	@Override
	public Object insertAll(List<MountPoints> list, Continuation<? super List<Long>> callback) {

		return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {

			@Override
			public List<Long> call() throws Exception {
				database.beginTransaction();
				ArrayList<Long> ids;

				try {
					MountPointInserter adapter = inserter;
					Collection<MountPoints> collection = list;
					SupportSQLiteStatement statement = adapter.acquire();

					// Inserts every entry with one shared statement and collects the new row ids
					try {
						ids = new ArrayList<>(collection.size());
						int index = 0;
						for (Object item : collection) {
							adapter.bind(statement, item);
							// executeInsert returns the new row id, so the ids stay in input order
							// with one per item.
							ids.add(index, Long.valueOf(statement.executeInsert()));
							index++;
						}
					} finally {
						adapter.release(statement);
					}

					database.setTransactionSuccessful();
				} finally {
					database.endTransaction();
				}

				return ids;
			}
		}, callback);
	}

	@Override
	public int deleteByHost(String host) {
		database.assertNotSuspendingTransaction();

		SupportSQLiteStatement statement = deleter.acquire();
		statement.bindString(1, host);
		database.beginTransaction();

		try {
			// Returns the number of rows removed, which is 0 when the host has none.
			int deleted = statement.executeUpdateDelete();
			database.setTransactionSuccessful();

			return deleted;
		} finally {
			database.endTransaction();
			deleter.release(statement);
		}
	}

	public final MountPointDeleter deleter;
}
