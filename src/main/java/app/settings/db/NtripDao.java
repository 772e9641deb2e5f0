/*
 * Reads and writes NTRIP caster entries in the ntrip_list table through Room. Every read maps a
 * row into an Ntrips holding an id, a name and an EmbeddedNtrip. That EmbeddedNtrip is left null
 * when host, port, mount point, user name and password are all NULL. observeAll hands Room a
 * callable that can be run many times for LiveData observers, while findByName runs one blocking
 * query. insert, update and delete are suspending: each runs its adapter inside a Room transaction
 * through CoroutinesRoom, so a thrown exception rolls the write back.
 */
package app.settings.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.settings.EmbeddedNtrip;
import app.settings.Ntrips;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.CoroutinesRoom;
import kotlin.coroutines.Continuation;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

/**
 * Holds one adapter per kind of write, each built on the same database whose transactions the
 * suspending methods open.
 */
public final class NtripDao implements NtripDaoContract {

    public final RoomDatabase database;
    /**
     * Keeps the compiled INSERT statement; insert acquires it and releases it around each use.
     */
    public final NtripInsertAdapter insertAdapter;
    /**
     * Used through handle(), which binds one entity, executes the DELETE and returns the number of
     * affected rows.
     */
    public final NtripDeleteAdapter deleteAdapter;
    /**
     * Used through handle(), which binds one entity, executes the UPDATE and returns the number of
     * changed rows.
     */
    public final NtripUpdateAdapter updateAdapter;

    @SuppressWarnings("deprecation")
    public NtripDao(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new NtripInsertAdapter(database);
        this.deleteAdapter = new NtripDeleteAdapter(database);
        this.updateAdapter = new NtripUpdateAdapter(database);
    }

    @Override
    public LiveData<List<Ntrips>> observeAll() {

        // The query comes from Room's shared pool and takes no arguments. It is kept for the
        // lifetime of the LiveData rather than released after one run, because the callable below
        // executes it again on every invalidation.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT * FROM ntrip_list ORDER BY id DESC", 0
        );

        // createLiveData runs the callable while the LiveData is observed and a table listed here
        // is invalidated by a write. Writes to tables not named here do not trigger a reload.
        return database.getInvalidationTracker().createLiveData(
                new String[]{"ntrip_list"},
                new Callable<List<Ntrips>>() { // Reloads the list every time the table changes.

                    // Returns the pooled query only when this callable is garbage-collected, since
                    // the LiveData may call call() any number of times before then.
                    @Override
                    public void finalize() {
                        query.release();
                    }

                    @Override
                    @SuppressWarnings("Convert2Diamond")
                    public List<Ntrips> call() throws Exception {

                        // Runs on Room's query executor, not the observer's thread. The cursor is
                        // closed in the finally block even if mapping a row throws.
                        final Cursor cursor = database.query(query);

                        try {
                            // Column positions are looked up by name once per run instead of once
                            // per row, so the loop below does not depend on the column order of
                            // SELECT *.
                            final int columnIndexId = CursorUtil.getColumnIndex(cursor, "id");
                            final int columnIndexName = CursorUtil.getColumnIndex(cursor, "name");
                            final int columnIndexHost = CursorUtil.getColumnIndex(cursor, "host");
                            final int columnIndexPort = CursorUtil.getColumnIndex(cursor, "port");
                            final int columnIndexMountPoint = CursorUtil.getColumnIndex(cursor, "mount_point");
                            final int columnIndexUserName = CursorUtil.getColumnIndex(cursor, "user_name");
                            final int columnIndexPassword = CursorUtil.getColumnIndex(cursor, "password");

                            final ArrayList<Ntrips> result;
                            // Sized to the row count so the list does not grow while it fills.
                            // Because of ORDER BY id DESC, the highest ids come first.
                            result = new ArrayList<Ntrips>(cursor.getCount());
                            while (cursor.moveToNext()) {
                                final long id = cursor.getLong(columnIndexId);

                                final String name;
                                if (cursor.isNull(columnIndexName)) {
                                    name = null;
                                } else {
                                    name = cursor.getString(columnIndexName);
                                }
                                final EmbeddedNtrip embeddedNtrip;

                                // The embedded part is null only when all five columns are NULL.
                                // Example: an entry saved with an EmbeddedNtrip whose fields are
                                // all null is written as five NULLs, and it comes back here with
                                // embeddedNtrip null rather than as an object of nulls.
                                if (cursor.isNull(columnIndexHost) &&
                                    cursor.isNull(columnIndexPort) &&
                                    cursor.isNull(columnIndexMountPoint) &&
                                    cursor.isNull(columnIndexUserName) &&
                                    cursor.isNull(columnIndexPassword)) {
                                    embeddedNtrip = null;
                                } else {

                                    final String host;
                                    if (cursor.isNull(columnIndexHost)) {
                                        host = null;
                                    } else {
                                        host = cursor.getString(columnIndexHost);
                                    }
                                    // Port is kept as an Integer so a NULL column maps to null
                                    // instead of 0. A single non-NULL column among the five is
                                    // enough to reach this branch.
                                    final Integer port;
                                    if (cursor.isNull(columnIndexPort)) {
                                        port = null;
                                    } else {
                                        port = cursor.getInt(columnIndexPort);
                                    }
                                    final String mountPoint;
                                    if (cursor.isNull(columnIndexMountPoint)) {
                                        mountPoint = null;
                                    } else {
                                        mountPoint = cursor.getString(columnIndexMountPoint);
                                    }
                                    final String userName;
                                    if (cursor.isNull(columnIndexUserName)) {
                                        userName = null;
                                    } else {
                                        userName = cursor.getString(columnIndexUserName);
                                    }
                                    final String password;
                                    if (cursor.isNull(columnIndexPassword)) {
                                        password = null;
                                    } else {
                                        password = cursor.getString(columnIndexPassword);
                                    }
                                    embeddedNtrip = new EmbeddedNtrip(host, port, mountPoint, userName, password);
                                }
                                result.add(new Ntrips(id, name, embeddedNtrip));
                            }
                            return result;
                        } finally {
                            cursor.close();
                        }
                    }
                }
        );
    }

    @Override
    public Ntrips findByName(final String name) {

        // Takes one bound argument. Unlike the query in observeAll, this one is released in the
        // finally block because it runs exactly once.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT * FROM ntrip_list WHERE name = ?",
                1
        );

        int _argIndex = 1;
        query.bindString(_argIndex, name);

        // This is a blocking read, and Room throws here if the calling thread is inside a
        // transaction opened by the suspending methods.
        this.database.assertNotSuspendingTransaction();

        final Cursor cursor = this.database.query(query);

        try {
            final int columnIndexId = CursorUtil.getColumnIndex(cursor, "id");
            final int columnIndexName = CursorUtil.getColumnIndex(cursor, "name");
            final int columnIndexHost = CursorUtil.getColumnIndex(cursor, "host");
            final int columnIndexPort = CursorUtil.getColumnIndex(cursor, "port");
            final int columnIndexMountPoint = CursorUtil.getColumnIndex(cursor, "mount_point");
            final int columnIndexUserName = CursorUtil.getColumnIndex(cursor, "user_name");
            final int columnIndexPassword = CursorUtil.getColumnIndex(cursor, "password");

            final Ntrips result;
            // Only the first matching row is used, and further rows with the same name are
            // ignored. With no match the method returns null.
            if (cursor.moveToFirst()) {
                final long id = cursor.getLong(columnIndexId);

                final String _tmpName;
                if (cursor.isNull(columnIndexName)) {
                    _tmpName = null;
                } else {
                    _tmpName = cursor.getString(columnIndexName);
                }

                final EmbeddedNtrip embeddedNtrip_1;

                // The same rule as in observeAll applies: five NULL columns give a null
                // EmbeddedNtrip, and otherwise each field is copied with its own NULL check.
                if ((((((cursor.isNull(columnIndexHost)) && (cursor.isNull(columnIndexPort))) && (cursor.isNull(columnIndexMountPoint))) && (cursor.isNull(columnIndexUserName))) && (cursor.isNull(columnIndexPassword)))) {
                    embeddedNtrip_1 = null;
                } else {

                    final String _tmpHost;
                    if (cursor.isNull(columnIndexHost)) {
                        _tmpHost = null;
                    } else {
                        _tmpHost = cursor.getString(columnIndexHost);
                    }
                    final Integer _tmpPort;
                    if (cursor.isNull(columnIndexPort)) {
                        _tmpPort = null;
                    } else {
                        _tmpPort = cursor.getInt(columnIndexPort);
                    }
                    final String _tmpMountPoint;
                    if (cursor.isNull(columnIndexMountPoint)) {
                        _tmpMountPoint = null;
                    } else {
                        _tmpMountPoint = cursor.getString(columnIndexMountPoint);
                    }
                    final String _tmpUserName;
                    if (cursor.isNull(columnIndexUserName)) {
                        _tmpUserName = null;
                    } else {
                        _tmpUserName = cursor.getString(columnIndexUserName);
                    }
                    final String _tmpPassword;
                    if (cursor.isNull(columnIndexPassword)) {
                        _tmpPassword = null;
                    } else {
                        _tmpPassword = cursor.getString(columnIndexPassword);
                    }
                    embeddedNtrip_1 = new EmbeddedNtrip(_tmpHost, _tmpPort, _tmpMountPoint, _tmpUserName, _tmpPassword);
                }
                result = new Ntrips(id, _tmpName, embeddedNtrip_1);
            } else {
                result = null;
            }
            return result;
        } finally {
            // The cursor is closed before the query goes back to the pool, both on success and
            // when an exception is thrown.
            cursor.close();
            query.release();
        }
    }

    @Override
    public Object update(final Ntrips ntrips, final Continuation<? super Integer> continuation) {
        // CoroutinesRoom.execute suspends the caller and runs the callable away from the caller's
        // thread, and the true flag asks Room to run it in a transaction context. The returned
        // Object is either the result or the coroutine-suspended marker.
        return CoroutinesRoom.execute(

                database,
                true,

                new Callable<Integer>() {
                    @Override
                    public Integer call() throws Exception {
                        // Calling setTransactionSuccessful before endTransaction is what commits
                        // the write. If handle throws, that call is skipped and endTransaction
                        // rolls the update back.
                        database.beginTransaction();
                        try {
                            // Holds the number of rows the UPDATE changed, which is 0 when no row
                            // has the entity's id.
                            final Integer result = updateAdapter.handle(ntrips);
                            database.setTransactionSuccessful();
                            return result;
                        } finally {
                            database.endTransaction();
                        }
                    }
                },

                continuation
        ); // execute(...).
    }

    @Override
    public Object insert(final Ntrips ntrips, final Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(

                database,
                true,

                new Callable<Long>() {
                    @Override
                    public Long call() throws Exception {
                        database.beginTransaction();
                        try {
                            // The adapter hands out its compiled INSERT statement. The release in
                            // the inner finally gives it back even when binding or executing
                            // fails, and it does so before the transaction ends.
                            final SupportSQLiteStatement statement = insertAdapter.acquire();
                            final long result;
                            try {
                                insertAdapter.bind(statement, ntrips);
                                // executeInsert returns the new row id. Under INSERT OR ABORT a
                                // constraint conflict throws instead, so the outer finally ends
                                // the transaction without committing.
                                result = statement.executeInsert();
                            } finally {
                                insertAdapter.release(statement);
                            }
                            database.setTransactionSuccessful();
                            return result;
                        } finally {
                            database.endTransaction();
                        }
                    }
                },

                continuation
        ); // execute(...).
    }

    @Override
    public Object delete(final Ntrips ntrips, final Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(

                database,
                true,

                new Callable<Integer>() {
                    @Override
                    public Integer call() throws Exception {
                        database.beginTransaction();
                        try {
                            // Holds the number of deleted rows; only the entity's id is used to
                            // find the row.
                            final Integer result = deleteAdapter.handle(ntrips);
                            database.setTransactionSuccessful();
                            return result;
                        } finally {
                            database.endTransaction();
                        }
                    }
                },

                continuation
        ); // execute(...).
    }

}
