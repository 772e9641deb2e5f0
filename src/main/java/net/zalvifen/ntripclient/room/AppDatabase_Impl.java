/*
 * Keeps seven SQLite tables for receiver, internal, Bluetooth, NTRIP and log settings and for the
 * saved mount-point and NTRIP lists. createOpenHelper wires a RoomOpenHelper delegate that
 * creates, drops and validates those tables at schema version 4 and stamps the identity hash into
 * room_master_table. When the file opens, onOpen hands the database to the base class and starts
 * the invalidation tracker, whose seven table names must match the CREATE statements. Each DAO
 * accessor builds its DAO once on first use and caches it in a volatile field. clearAllTables
 * empties every table in one transaction and then compacts the file.
 */
package net.zalvifen.ntripclient.room;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.settings.db.BluetoothSettingsDao;
import app.settings.db.BluetoothSettingsDaoImpl;
import app.settings.db.InternalSettingsDao;
import app.settings.db.InternalSettingsDaoImpl;
import app.settings.db.LogSettingsDao;
import app.settings.db.LogSettingsDaoImpl;
import app.settings.db.MountPointDao;
import app.settings.db.MountPointDaoImpl;
import app.settings.db.NtripDao;
import app.settings.db.NtripDaoContract;
import app.settings.db.NtripSettingsDao;
import app.settings.db.NtripSettingsDaoImpl;
import app.settings.db.ReceiverSettingsDao;
import app.settings.db.ReceiverSettingsDaoContract;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Fills in the abstract hooks of AppDatabase; the base RoomDatabase calls createOpenHelper and
 * createInvalidationTracker while it is being set up, before any DAO can run a query.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each of the seven fields below caches one DAO and is null until its accessor first runs.
     * volatile means a thread that reads a non-null value also sees the fully built DAO. Only the
     * accessors in this class write these fields.
     */
    public volatile ReceiverSettingsDao receiverSettings;

    public volatile InternalSettingsDaoImpl internalSettings;

    public volatile BluetoothSettingsDaoImpl bluetoothSettings;

    public volatile NtripSettingsDaoImpl ntripSettings;

    public volatile LogSettingsDaoImpl logSettings;

    public volatile MountPointDaoImpl mountPointList;

    public volatile NtripDao ntripList;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables and no views, so both maps are empty. Only the seven
        // tables named here are observed, and a table left out of this list would not notify its
        // observers after a write.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "receiver_settings","internal_settings","bluetooth_settings","ntrip_settings","log_settings","mount_point_list","ntrip_list");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 4 passed to the delegate is the schema version stored in the file. Opening a file at
        // another version makes the helper look for migrations in the configuration. dropAllTables
        // is reached only when the library falls back to a destructive rebuild.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
            // Creates all tables and the Room master table.
            @Override
            public final void createAllTables(SupportSQLiteDatabase _db) {
                // The NOT NULL markers here must line up with the notNull flags in
                // onValidateSchema. The port columns of ntrip_settings and ntrip_list are the only
                // ones without NOT NULL. AUTOINCREMENT ids are never reused after a row is
                // deleted.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `receiver_settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `internal_settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `baud_rate` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `bluetooth_settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `address` TEXT NOT NULL, `auto_reconnection` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ntrip_settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `send_gga` INTEGER NOT NULL, `method` INTEGER NOT NULL, `vrs_type` INTEGER NOT NULL, `host` TEXT NOT NULL, `port` INTEGER, `mount_point` TEXT NOT NULL, `user_name` TEXT NOT NULL, `password` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `log_settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `save_gps_data` INTEGER NOT NULL, `save_ntrip_data` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `mount_point_list` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `host` TEXT NOT NULL, `mount_point` TEXT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ntrip_list` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `host` TEXT NOT NULL, `port` INTEGER, `mount_point` TEXT NOT NULL, `user_name` TEXT NOT NULL, `password` TEXT NOT NULL)");
                // room_master_table holds a single row with id 42. INSERT OR REPLACE overwrites
                // that row rather than adding a second one. The stored hash is the same string
                // passed as both identity hashes to RoomOpenHelper below, so a later open can tell
                // whether the file matches this schema.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4bb9ab9fec5850a9aef006964fdb9cbb')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase _db) {
                // IF EXISTS lets the drops succeed on a file that lacks some of the tables, for
                // example one left half-built by an earlier failure.
                _db.execSQL("DROP TABLE IF EXISTS `receiver_settings`");
                _db.execSQL("DROP TABLE IF EXISTS `internal_settings`");
                _db.execSQL("DROP TABLE IF EXISTS `bluetooth_settings`");
                _db.execSQL("DROP TABLE IF EXISTS `ntrip_settings`");
                _db.execSQL("DROP TABLE IF EXISTS `log_settings`");
                _db.execSQL("DROP TABLE IF EXISTS `mount_point_list`");
                _db.execSQL("DROP TABLE IF EXISTS `ntrip_list`");
                // Callbacks hear of the destructive migration only after every table is gone.
                // mCallbacks is null when none were registered, which is why each loop over it is
                // guarded.
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback _callback : mCallbacks) {
                        _callback.onDestructiveMigration(_db);
                    }
                }
            }

            // Runs the registered callbacks once the new file has its tables; this is where
            // DEFAULT_SETTINGS_CALLBACK inserts the seed rows.
            @Override
            public final void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback _callback : mCallbacks) {
                        _callback.onCreate(_db);
                    }
                }
            }

            // Starts the invalidation tracker, without which no LiveData is refreshed.
            @Override
            public final void onOpen(SupportSQLiteDatabase _db) {
                // Stores the opened database in the base class before the tracker is initialised.
                // The registered callbacks run last, once both steps are done.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback _callback : mCallbacks) {
                        _callback.onOpen(_db);
                    }
                }
            }

            // Compares each existing table with the expected schema.
            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each block builds the expected TableInfo from the entity's columns and compares
                // it with what TableInfo.read finds in the file. The map capacity is the column
                // count. In each Column, the third argument is notNull and the fourth is the
                // primary-key position: 1 for id and 0 for every other column.
                final HashMap<String, TableInfo.Column> _columnsReceiverSettings = new HashMap<String, TableInfo.Column>(2);
                _columnsReceiverSettings.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsReceiverSettings.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysReceiverSettings = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesReceiverSettings = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoReceiverSettings = new TableInfo("receiver_settings", _columnsReceiverSettings, _foreignKeysReceiverSettings, _indicesReceiverSettings);
                final TableInfo _existingReceiverSettings = TableInfo.read(_db, "receiver_settings");
                // Validation stops at the first mismatch, so the message names only one table even
                // when several differ. A missing table fails here, and so does a column that was
                // dropped, retyped or had its nullability changed.
                if (! _infoReceiverSettings.equals(_existingReceiverSettings)) {
                    // The text in parentheses names the entity class mapped to the table, so the
                    // Expected and Found dump points at the class to compare against.
                    return new RoomOpenHelper.ValidationResult(false, "receiver_settings(net.zalvifen.ntripclient.room.entity.ReceiverSettings).\n"
                            + " Expected:\n" + _infoReceiverSettings + "\n"
                            + " Found:\n" + _existingReceiverSettings);
                }
                final HashMap<String, TableInfo.Column> _columnsInternalSettings = new HashMap<String, TableInfo.Column>(2);
                _columnsInternalSettings.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsInternalSettings.put("baud_rate", new TableInfo.Column("baud_rate", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysInternalSettings = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesInternalSettings = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoInternalSettings = new TableInfo("internal_settings", _columnsInternalSettings, _foreignKeysInternalSettings, _indicesInternalSettings);
                final TableInfo _existingInternalSettings = TableInfo.read(_db, "internal_settings");
                if (! _infoInternalSettings.equals(_existingInternalSettings)) {
                    return new RoomOpenHelper.ValidationResult(false, "internal_settings(net.zalvifen.ntripclient.room.entity.InternalSettings).\n"
                            + " Expected:\n" + _infoInternalSettings + "\n"
                            + " Found:\n" + _existingInternalSettings);
                }
                final HashMap<String, TableInfo.Column> _columnsBluetoothSettings = new HashMap<String, TableInfo.Column>(4);
                _columnsBluetoothSettings.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsBluetoothSettings.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsBluetoothSettings.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, 1));
                _columnsBluetoothSettings.put("auto_reconnection", new TableInfo.Column("auto_reconnection", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBluetoothSettings = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBluetoothSettings = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBluetoothSettings = new TableInfo("bluetooth_settings", _columnsBluetoothSettings, _foreignKeysBluetoothSettings, _indicesBluetoothSettings);
                final TableInfo _existingBluetoothSettings = TableInfo.read(_db, "bluetooth_settings");
                if (! _infoBluetoothSettings.equals(_existingBluetoothSettings)) {
                    return new RoomOpenHelper.ValidationResult(false, "bluetooth_settings(net.zalvifen.ntripclient.room.entity.BluetoothSettings).\n"
                            + " Expected:\n" + _infoBluetoothSettings + "\n"
                            + " Found:\n" + _existingBluetoothSettings);
                }
                // ntrip_settings has eleven columns, the most of any table. Its latitude and
                // longitude are REAL and cannot be null.
                final HashMap<String, TableInfo.Column> _columnsNtripSettings = new HashMap<String, TableInfo.Column>(11);
                _columnsNtripSettings.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsNtripSettings.put("send_gga", new TableInfo.Column("send_gga", "INTEGER", true, 0, null, 1));
                _columnsNtripSettings.put("method", new TableInfo.Column("method", "INTEGER", true, 0, null, 1));
                _columnsNtripSettings.put("vrs_type", new TableInfo.Column("vrs_type", "INTEGER", true, 0, null, 1));
                _columnsNtripSettings.put("host", new TableInfo.Column("host", "TEXT", true, 0, null, 1));
                // port is the one column here with notNull false. If a file held port as NOT NULL,
                // the read-back column would have notNull true, the two TableInfo objects would
                // differ, and the open would fail with the ntrip_settings message below.
                _columnsNtripSettings.put("port", new TableInfo.Column("port", "INTEGER", false, 0, null, 1));
                _columnsNtripSettings.put("mount_point", new TableInfo.Column("mount_point", "TEXT", true, 0, null, 1));
                _columnsNtripSettings.put("user_name", new TableInfo.Column("user_name", "TEXT", true, 0, null, 1));
                _columnsNtripSettings.put("password", new TableInfo.Column("password", "TEXT", true, 0, null, 1));
                _columnsNtripSettings.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
                _columnsNtripSettings.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysNtripSettings = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesNtripSettings = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNtripSettings = new TableInfo("ntrip_settings", _columnsNtripSettings, _foreignKeysNtripSettings, _indicesNtripSettings);
                final TableInfo _existingNtripSettings = TableInfo.read(_db, "ntrip_settings");
                if (! _infoNtripSettings.equals(_existingNtripSettings)) {
                    return new RoomOpenHelper.ValidationResult(false, "ntrip_settings(net.zalvifen.ntripclient.room.entity.NtripSettings).\n"
                            + " Expected:\n" + _infoNtripSettings + "\n"
                            + " Found:\n" + _existingNtripSettings);
                }
                final HashMap<String, TableInfo.Column> _columnsLogSettings = new HashMap<String, TableInfo.Column>(3);
                _columnsLogSettings.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsLogSettings.put("save_gps_data", new TableInfo.Column("save_gps_data", "INTEGER", true, 0, null, 1));
                _columnsLogSettings.put("save_ntrip_data", new TableInfo.Column("save_ntrip_data", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLogSettings = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLogSettings = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLogSettings = new TableInfo("log_settings", _columnsLogSettings, _foreignKeysLogSettings, _indicesLogSettings);
                final TableInfo _existingLogSettings = TableInfo.read(_db, "log_settings");
                if (! _infoLogSettings.equals(_existingLogSettings)) {
                    return new RoomOpenHelper.ValidationResult(false, "log_settings(net.zalvifen.ntripclient.room.entity.LogSettings).\n"
                            + " Expected:\n" + _infoLogSettings + "\n"
                            + " Found:\n" + _existingLogSettings);
                }
                final HashMap<String, TableInfo.Column> _columnsMountPointList = new HashMap<String, TableInfo.Column>(3);
                _columnsMountPointList.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsMountPointList.put("host", new TableInfo.Column("host", "TEXT", true, 0, null, 1));
                _columnsMountPointList.put("mount_point", new TableInfo.Column("mount_point", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMountPointList = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMountPointList = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMountPointList = new TableInfo("mount_point_list", _columnsMountPointList, _foreignKeysMountPointList, _indicesMountPointList);
                final TableInfo _existingMountPointList = TableInfo.read(_db, "mount_point_list");
                if (! _infoMountPointList.equals(_existingMountPointList)) {
                    return new RoomOpenHelper.ValidationResult(false, "mount_point_list(net.zalvifen.ntripclient.room.entity.MountPoints).\n"
                            + " Expected:\n" + _infoMountPointList + "\n"
                            + " Found:\n" + _existingMountPointList);
                }
                // ntrip_list keeps the connection columns of ntrip_settings (host, nullable port,
                // mount_point, user_name, password) plus a name. It has no GGA, method or
                // coordinate columns.
                final HashMap<String, TableInfo.Column> _columnsNtripList = new HashMap<String, TableInfo.Column>(7);
                _columnsNtripList.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsNtripList.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsNtripList.put("host", new TableInfo.Column("host", "TEXT", true, 0, null, 1));
                _columnsNtripList.put("port", new TableInfo.Column("port", "INTEGER", false, 0, null, 1));
                _columnsNtripList.put("mount_point", new TableInfo.Column("mount_point", "TEXT", true, 0, null, 1));
                _columnsNtripList.put("user_name", new TableInfo.Column("user_name", "TEXT", true, 0, null, 1));
                _columnsNtripList.put("password", new TableInfo.Column("password", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysNtripList = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesNtripList = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNtripList = new TableInfo("ntrip_list", _columnsNtripList, _foreignKeysNtripList, _indicesNtripList);
                final TableInfo _existingNtripList = TableInfo.read(_db, "ntrip_list");
                if (! _infoNtripList.equals(_existingNtripList)) {
                    return new RoomOpenHelper.ValidationResult(false, "ntrip_list(net.zalvifen.ntripclient.room.entity.Ntrips).\n"
                            + " Expected:\n" + _infoNtripList + "\n"
                            + " Found:\n" + _existingNtripList);
                }
                // Reached only when all seven tables match. A valid result carries no message.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "4bb9ab9fec5850a9aef006964fdb9cbb", "4bb9ab9fec5850a9aef006964fdb9cbb");
        // name may be null, which the SupportSQLite layer treats as an in-memory database. Only a
        // null context is rejected.
        Context context = configuration.context;
        String name = configuration.name;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The factory from the configuration builds the real helper with _openCallback as its
        // callback, so create, upgrade and open events all run through the delegate above.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(_openCallback).build());
    }

    @Override
    public final void clearAllTables() {
        // Throws when called on the main thread, unless the builder allowed main-thread queries,
        // because the deletes and the VACUUM can block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All seven DELETEs share one transaction, so a failure partway leaves every table as
            // it was. DELETE does not reset the AUTOINCREMENT counter: if a table's highest id was
            // 5 before clearing, its next insert still gets id 6.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `receiver_settings`");
            _db.execSQL("DELETE FROM `internal_settings`");
            _db.execSQL("DELETE FROM `bluetooth_settings`");
            _db.execSQL("DELETE FROM `ntrip_settings`");
            _db.execSQL("DELETE FROM `log_settings`");
            _db.execSQL("DELETE FROM `mount_point_list`");
            _db.execSQL("DELETE FROM `ntrip_list`");
            super.setTransactionSuccessful();
        } finally {
            // The finally block runs even when a DELETE throws. The transaction ends, rolling back
            // if setTransactionSuccessful was never reached. A full WAL checkpoint then copies
            // pending pages into the main file before the exception propagates.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds
            // an outer one. Otherwise it rebuilds the file to reclaim the space freed by the
            // deletes.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Every DAO contract maps to an empty list, meaning none of the seven needs a type
        // converter.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(ReceiverSettingsDaoContract.class, Collections.emptyList());
        _typeConvertersMap.put(InternalSettingsDao.class, Collections.emptyList());
        _typeConvertersMap.put(BluetoothSettingsDao.class, Collections.emptyList());
        _typeConvertersMap.put(NtripSettingsDao.class, Collections.emptyList());
        _typeConvertersMap.put(LogSettingsDao.class, Collections.emptyList());
        _typeConvertersMap.put(MountPointDao.class, Collections.emptyList());
        _typeConvertersMap.put(NtripDaoContract.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final BluetoothSettingsDao bluetoothSettingsDao() {
        // Double-checked locking. The unlocked read is the fast path once the DAO exists. The
        // second check under synchronized(this) keeps two threads that both saw null from building
        // two instances: if threads A and B both pass the first test, A builds the DAO, and B then
        // finds the field set and returns A's instance.
        if (bluetoothSettings != null) {
            return bluetoothSettings;
        } else {
            synchronized(this) {
                if(bluetoothSettings == null) {
                    bluetoothSettings = new BluetoothSettingsDaoImpl(this);
                }
                return bluetoothSettings;
            }
        }
    }

    @Override
    public final InternalSettingsDao internalSettingsDao() {
        // Same lazy pattern as bluetoothSettingsDao. Every accessor locks on this, so first-time
        // creation of different DAOs is serialised as well.
        if (internalSettings != null) {
            return internalSettings;
        } else {
            synchronized(this) {
                if(internalSettings == null) {
                    internalSettings = new InternalSettingsDaoImpl(this);
                }
                return internalSettings;
            }
        }
    }

    @Override
    public final LogSettingsDao logSettingsDao() {
        // Like the other accessors, it returns the same LogSettingsDaoImpl on every call after the
        // first.
        if (logSettings != null) {
            return logSettings;
        } else {
            synchronized(this) {
                if(logSettings == null) {
                    logSettings = new LogSettingsDaoImpl(this);
                }
                return logSettings;
            }
        }
    }

    @Override
    public final MountPointDao mountPointDao() {
        // The cached MountPointDaoImpl is exposed only through the MountPointDao type.
        if (mountPointList != null) {
            return mountPointList;
        } else {
            synchronized(this) {
                if(mountPointList == null) {
                    mountPointList = new MountPointDaoImpl(this);
                }
                return mountPointList;
            }
        }
    }

    @Override
    public final NtripSettingsDao ntripSettingsDao() {
        // Built once with this database, then returned as NtripSettingsDao on every later call.
        if (ntripSettings != null) {
            return ntripSettings;
        } else {
            synchronized(this) {
                if(ntripSettings == null) {
                    ntripSettings = new NtripSettingsDaoImpl(this);
                }
                return ntripSettings;
            }
        }
    }

    @Override
    public final NtripDaoContract ntripDao() {
        // The field has type NtripDao but is returned as NtripDaoContract, so callers see only the
        // contract's methods.
        if (ntripList != null) {
            return ntripList;
        } else {
            synchronized(this) {
                if(ntripList == null) {
                    ntripList = new NtripDao(this);
                }
                return ntripList;
            }
        }
    }

    @Override
    public final ReceiverSettingsDaoContract receiverSettingsDao() {
        // Same as ntripDao: a ReceiverSettingsDao is built once and handed out as
        // ReceiverSettingsDaoContract.
        if (receiverSettings != null) {
            return receiverSettings;
        } else {
            synchronized(this) {
                if(receiverSettings == null) {
                    receiverSettings = new ReceiverSettingsDao(this);
                }
                return receiverSettings;
            }
        }
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // No auto-migrations are declared, so the spec map goes unused and the list is empty. A
        // version change must be handled by migrations given to the builder or by destructive
        // fallback.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty because no auto-migration exists that would need a spec, so the builder has no
        // specs to require.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }
}
