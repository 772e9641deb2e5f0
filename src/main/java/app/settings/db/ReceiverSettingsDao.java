/*
 * Exposes the single receiver_settings row with id 1 as LiveData and writes changes back through a
 * suspending update. Reads go through ReceiverSettingsQueryCallable, which runs the bound query
 * again whenever the table is invalidated. Writes go through ReceiverSettingsUpdateAdapter inside
 * a Room transaction, so a failure rolls the change back.
 */
package app.settings.db;

import androidx.lifecycle.LiveData;

import app.settings.ReceiverSettings;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.CoroutinesRoom;
import kotlin.coroutines.Continuation;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class ReceiverSettingsDao implements ReceiverSettingsDaoContract {

    public final RoomDatabase database;
    public final ReceiverSettingsUpdateAdapter updateAdapter;

    @SuppressWarnings("deprecation")
    public ReceiverSettingsDao(final RoomDatabase database) {
        this.database = database;
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.updateAdapter = new ReceiverSettingsUpdateAdapter(database);
    }

    @Override
    public LiveData<ReceiverSettings> observeSettings() {

        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
                "SELECT * FROM receiver_settings WHERE id = ?",
                1
        );
        // The id is fixed at 1, so only that row is observed and the LiveData carries null when no
        // such row exists.
        statement.bindLong(1, 1);

        // The callable owns the statement and releases it when the callable is collected, so it is
        // not released here.
        return database.getInvalidationTracker().createLiveData(
                new String[]{"receiver_settings"},
                new ReceiverSettingsQueryCallable(this, statement)
        );

    }


    @Override
    public Object update(
            final ReceiverSettings receiverSettings,
            final Continuation<? super Integer> continuation
    ) {
        return CoroutinesRoom.execute(

                database,
                true,

                new Callable<Integer>() {
                    @Override
                    public Integer call() throws Exception {
                        // The update commits only when handle returns; an exception skips
                        // setTransactionSuccessful and rolls it back. The result is the number of
                        // changed rows, which is 0 when no row has the settings' id.
                        database.beginTransaction();
                        try {
                            final Integer result = updateAdapter.handle(receiverSettings);
                            database.setTransactionSuccessful();
                            return result;
                        } finally {
                            database.endTransaction();
                        }
                    }
                },

                continuation
        ); // execute(...)
    }
}
