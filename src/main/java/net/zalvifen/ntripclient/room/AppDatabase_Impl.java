package net.zalvifen.ntripclient.room;

import android.content.Context;

import androidx.room.InvalidationTracker;

import app.settings.db.BluetoothSettingsDao;
import app.settings.db.BluetoothSettingsDaoImpl;
import app.settings.db.InternalSettingsDao;
import app.settings.db.InternalSettingsDaoImpl;
import app.settings.db.LogSettingsDao;
import app.settings.db.LogSettingsDaoImpl;
import app.settings.db.MountPointDao;
import app.settings.db.MountPointDaoImpl;
import app.settings.db.NtripDao;
import dao.NtripDaoContract;
import app.settings.db.NtripSettingsDao;
import app.settings.db.NtripSettingsDaoImpl;
import app.settings.db.ReceiverSettingsDao;
import dao.ReceiverSettingsDaoContract;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * These fields are volatile so a DAO written under the lock in an accessor is fully visible to
     * threads that read it without the lock.
     */
    public volatile ReceiverSettingsDao receiverSettings;

    public volatile InternalSettingsDaoImpl internalSettings;

    public volatile BluetoothSettingsDaoImpl bluetoothSettings;

    public volatile NtripSettingsDaoImpl ntripSettings;

    public volatile LogSettingsDaoImpl logSettings;

    public volatile MountPointDaoImpl mountPointList;

    public volatile NtripDao ntripList;

    @Override
    public final InvalidationTracker d() {
        // Both maps are empty because the schema declares no shadow tables and no views.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // The listed table names must cover every table created in a. A table left out here would
        // not be tracked for change notifications.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "receiver_settings","internal_settings","bluetooth_settings","ntrip_settings","log_settings","mount_point_list","ntrip_list");
    }

    @Override
    public final b1.b_2 e(x0.d_2 configuration) {
        final x0.k_2 _openCallback = new x0.k_2(configuration, new x0.k_2.a_2() {
            // Creates all tables and the Room master table.
            @Override
            public final void a(b1.a_2 _db) {
                c1.a_2 _frameworkDb = (c1.a_2) _db;
                // IF NOT EXISTS makes each statement a no-op on tables that already exist. An
                // existing table with a different layout is left as is and only shows up in the
                // comparison in b.
                _frameworkDb.k("CREATE TABLE IF NOT EXISTS `receiver_settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL)");
                _frameworkDb.k("CREATE TABLE IF NOT EXISTS `internal_settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `baud_rate` INTEGER NOT NULL)");
                _frameworkDb.k("CREATE TABLE IF NOT EXISTS `bluetooth_settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `address` TEXT NOT NULL, `auto_reconnection` INTEGER NOT NULL)");
                _frameworkDb.k("CREATE TABLE IF NOT EXISTS `ntrip_settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `send_gga` INTEGER NOT NULL, `method` INTEGER NOT NULL, `vrs_type` INTEGER NOT NULL, `host` TEXT NOT NULL, `port` INTEGER, `mount_point` TEXT NOT NULL, `user_name` TEXT NOT NULL, `password` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL)");
                _frameworkDb.k("CREATE TABLE IF NOT EXISTS `log_settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `save_gps_data` INTEGER NOT NULL, `save_ntrip_data` INTEGER NOT NULL)");
                _frameworkDb.k("CREATE TABLE IF NOT EXISTS `mount_point_list` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `host` TEXT NOT NULL, `mount_point` TEXT NOT NULL)");
                _frameworkDb.k("CREATE TABLE IF NOT EXISTS `ntrip_list` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `host` TEXT NOT NULL, `port` INTEGER, `mount_point` TEXT NOT NULL, `user_name` TEXT NOT NULL, `password` TEXT NOT NULL)");
                _frameworkDb.k("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE with a fixed id keeps room_master_table at a single row, so
                // running this callback again overwrites the stored hash instead of adding a
                // second one. The hash must change whenever any table definition above changes.
                _frameworkDb.k("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4bb9ab9fec5850a9aef006964fdb9cbb')");
            }

            // Compares each existing table with the expected schema.
            @Override
            public final x0.k_2.b_2 b(b1.a_2 _db) {
                // Each map's initial capacity equals that table's column count: 2 here, 11 for
                // ntrip_settings, 7 for ntrip_list.
                final HashMap<String, z0.d_2.a_2> _columnsReceiverSettings = new HashMap<String, z0.d_2.a_2>(2);
                // Only `id` carries 1 in the fourth argument, the same position that is 0 for
                // every other column. It lines up with `id` being the sole PRIMARY KEY in each
                // CREATE statement. Each table's descriptors must match its DDL column for column,
                // in name, type and nullability.
                _columnsReceiverSettings.put("id", new z0.d_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsReceiverSettings.put("type", new z0.d_2.a_2("type", "INTEGER", true, 0, null, 1));
                // No table declares foreign keys or indices, so these sets stay empty. The
                // existing table must also have none for equals to hold.
                final HashSet<z0.d_2.b_2> _foreignKeysReceiverSettings = new HashSet<z0.d_2.b_2>(0);
                final HashSet<z0.d_2.d_3> _indicesReceiverSettings = new HashSet<z0.d_2.d_3>(0);
                final z0.d_2 _infoReceiverSettings = new z0.d_2("receiver_settings", _columnsReceiverSettings, _foreignKeysReceiverSettings, _indicesReceiverSettings);
                final z0.d_2 _existingReceiverSettings = z0.d_2.a(_db, "receiver_settings");
                // The check stops at the first table that differs and returns its expected and
                // found descriptions. Tables after it are not compared in that call, so the
                // message only ever names one mismatch.
                if (! _infoReceiverSettings.equals(_existingReceiverSettings)) {
                    return new x0.k_2.b_2(false, "receiver_settings(net.zalvifen.ntripclient.room.entity.ReceiverSettings).\n"
                            + " Expected:\n" + _infoReceiverSettings + "\n"
                            + " Found:\n" + _existingReceiverSettings);
                }
                final HashMap<String, z0.d_2.a_2> _columnsInternalSettings = new HashMap<String, z0.d_2.a_2>(2);
                _columnsInternalSettings.put("id", new z0.d_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsInternalSettings.put("baud_rate", new z0.d_2.a_2("baud_rate", "INTEGER", true, 0, null, 1));
                final HashSet<z0.d_2.b_2> _foreignKeysInternalSettings = new HashSet<z0.d_2.b_2>(0);
                final HashSet<z0.d_2.d_3> _indicesInternalSettings = new HashSet<z0.d_2.d_3>(0);
                final z0.d_2 _infoInternalSettings = new z0.d_2("internal_settings", _columnsInternalSettings, _foreignKeysInternalSettings, _indicesInternalSettings);
                final z0.d_2 _existingInternalSettings = z0.d_2.a(_db, "internal_settings");
                if (! _infoInternalSettings.equals(_existingInternalSettings)) {
                    return new x0.k_2.b_2(false, "internal_settings(net.zalvifen.ntripclient.room.entity.InternalSettings).\n"
                            + " Expected:\n" + _infoInternalSettings + "\n"
                            + " Found:\n" + _existingInternalSettings);
                }
                final HashMap<String, z0.d_2.a_2> _columnsBluetoothSettings = new HashMap<String, z0.d_2.a_2>(4);
                _columnsBluetoothSettings.put("id", new z0.d_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsBluetoothSettings.put("name", new z0.d_2.a_2("name", "TEXT", true, 0, null, 1));
                _columnsBluetoothSettings.put("address", new z0.d_2.a_2("address", "TEXT", true, 0, null, 1));
                _columnsBluetoothSettings.put("auto_reconnection", new z0.d_2.a_2("auto_reconnection", "INTEGER", true, 0, null, 1));
                final HashSet<z0.d_2.b_2> _foreignKeysBluetoothSettings = new HashSet<z0.d_2.b_2>(0);
                final HashSet<z0.d_2.d_3> _indicesBluetoothSettings = new HashSet<z0.d_2.d_3>(0);
                final z0.d_2 _infoBluetoothSettings = new z0.d_2("bluetooth_settings", _columnsBluetoothSettings, _foreignKeysBluetoothSettings, _indicesBluetoothSettings);
                final z0.d_2 _existingBluetoothSettings = z0.d_2.a(_db, "bluetooth_settings");
                if (! _infoBluetoothSettings.equals(_existingBluetoothSettings)) {
                    return new x0.k_2.b_2(false, "bluetooth_settings(net.zalvifen.ntripclient.room.entity.BluetoothSettings).\n"
                            + " Expected:\n" + _infoBluetoothSettings + "\n"
                            + " Found:\n" + _existingBluetoothSettings);
                }
                final HashMap<String, z0.d_2.a_2> _columnsNtripSettings = new HashMap<String, z0.d_2.a_2>(11);
                _columnsNtripSettings.put("id", new z0.d_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsNtripSettings.put("send_gga", new z0.d_2.a_2("send_gga", "INTEGER", true, 0, null, 1));
                _columnsNtripSettings.put("method", new z0.d_2.a_2("method", "INTEGER", true, 0, null, 1));
                _columnsNtripSettings.put("vrs_type", new z0.d_2.a_2("vrs_type", "INTEGER", true, 0, null, 1));
                _columnsNtripSettings.put("host", new z0.d_2.a_2("host", "TEXT", true, 0, null, 1));
                // Port is the one column marked not-null false here, matching the CREATE statement
                // where `port` has no NOT NULL. The same holds for ntrip_list. If the flag and the
                // DDL disagree, the equality check fails on a freshly created database.
                _columnsNtripSettings.put("port", new z0.d_2.a_2("port", "INTEGER", false, 0, null, 1));
                _columnsNtripSettings.put("mount_point", new z0.d_2.a_2("mount_point", "TEXT", true, 0, null, 1));
                _columnsNtripSettings.put("user_name", new z0.d_2.a_2("user_name", "TEXT", true, 0, null, 1));
                _columnsNtripSettings.put("password", new z0.d_2.a_2("password", "TEXT", true, 0, null, 1));
                _columnsNtripSettings.put("latitude", new z0.d_2.a_2("latitude", "REAL", true, 0, null, 1));
                _columnsNtripSettings.put("longitude", new z0.d_2.a_2("longitude", "REAL", true, 0, null, 1));
                final HashSet<z0.d_2.b_2> _foreignKeysNtripSettings = new HashSet<z0.d_2.b_2>(0);
                final HashSet<z0.d_2.d_3> _indicesNtripSettings = new HashSet<z0.d_2.d_3>(0);
                final z0.d_2 _infoNtripSettings = new z0.d_2("ntrip_settings", _columnsNtripSettings, _foreignKeysNtripSettings, _indicesNtripSettings);
                final z0.d_2 _existingNtripSettings = z0.d_2.a(_db, "ntrip_settings");
                if (! _infoNtripSettings.equals(_existingNtripSettings)) {
                    return new x0.k_2.b_2(false, "ntrip_settings(net.zalvifen.ntripclient.room.entity.NtripSettings).\n"
                            + " Expected:\n" + _infoNtripSettings + "\n"
                            + " Found:\n" + _existingNtripSettings);
                }
                final HashMap<String, z0.d_2.a_2> _columnsLogSettings = new HashMap<String, z0.d_2.a_2>(3);
                _columnsLogSettings.put("id", new z0.d_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsLogSettings.put("save_gps_data", new z0.d_2.a_2("save_gps_data", "INTEGER", true, 0, null, 1));
                _columnsLogSettings.put("save_ntrip_data", new z0.d_2.a_2("save_ntrip_data", "INTEGER", true, 0, null, 1));
                final HashSet<z0.d_2.b_2> _foreignKeysLogSettings = new HashSet<z0.d_2.b_2>(0);
                final HashSet<z0.d_2.d_3> _indicesLogSettings = new HashSet<z0.d_2.d_3>(0);
                final z0.d_2 _infoLogSettings = new z0.d_2("log_settings", _columnsLogSettings, _foreignKeysLogSettings, _indicesLogSettings);
                final z0.d_2 _existingLogSettings = z0.d_2.a(_db, "log_settings");
                if (! _infoLogSettings.equals(_existingLogSettings)) {
                    return new x0.k_2.b_2(false, "log_settings(net.zalvifen.ntripclient.room.entity.LogSettings).\n"
                            + " Expected:\n" + _infoLogSettings + "\n"
                            + " Found:\n" + _existingLogSettings);
                }
                final HashMap<String, z0.d_2.a_2> _columnsMountPointList = new HashMap<String, z0.d_2.a_2>(3);
                _columnsMountPointList.put("id", new z0.d_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsMountPointList.put("host", new z0.d_2.a_2("host", "TEXT", true, 0, null, 1));
                _columnsMountPointList.put("mount_point", new z0.d_2.a_2("mount_point", "TEXT", true, 0, null, 1));
                final HashSet<z0.d_2.b_2> _foreignKeysMountPointList = new HashSet<z0.d_2.b_2>(0);
                final HashSet<z0.d_2.d_3> _indicesMountPointList = new HashSet<z0.d_2.d_3>(0);
                final z0.d_2 _infoMountPointList = new z0.d_2("mount_point_list", _columnsMountPointList, _foreignKeysMountPointList, _indicesMountPointList);
                final z0.d_2 _existingMountPointList = z0.d_2.a(_db, "mount_point_list");
                if (! _infoMountPointList.equals(_existingMountPointList)) {
                    return new x0.k_2.b_2(false, "mount_point_list(net.zalvifen.ntripclient.room.entity.MountPoints).\n"
                            + " Expected:\n" + _infoMountPointList + "\n"
                            + " Found:\n" + _existingMountPointList);
                }
                final HashMap<String, z0.d_2.a_2> _columnsNtripList = new HashMap<String, z0.d_2.a_2>(7);
                _columnsNtripList.put("id", new z0.d_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsNtripList.put("name", new z0.d_2.a_2("name", "TEXT", true, 0, null, 1));
                _columnsNtripList.put("host", new z0.d_2.a_2("host", "TEXT", true, 0, null, 1));
                _columnsNtripList.put("port", new z0.d_2.a_2("port", "INTEGER", false, 0, null, 1));
                _columnsNtripList.put("mount_point", new z0.d_2.a_2("mount_point", "TEXT", true, 0, null, 1));
                _columnsNtripList.put("user_name", new z0.d_2.a_2("user_name", "TEXT", true, 0, null, 1));
                _columnsNtripList.put("password", new z0.d_2.a_2("password", "TEXT", true, 0, null, 1));
                final HashSet<z0.d_2.b_2> _foreignKeysNtripList = new HashSet<z0.d_2.b_2>(0);
                final HashSet<z0.d_2.d_3> _indicesNtripList = new HashSet<z0.d_2.d_3>(0);
                final z0.d_2 _infoNtripList = new z0.d_2("ntrip_list", _columnsNtripList, _foreignKeysNtripList, _indicesNtripList);
                final z0.d_2 _existingNtripList = z0.d_2.a(_db, "ntrip_list");
                if (! _infoNtripList.equals(_existingNtripList)) {
                    return new x0.k_2.b_2(false, "ntrip_list(net.zalvifen.ntripclient.room.entity.Ntrips).\n"
                            + " Expected:\n" + _infoNtripList + "\n"
                            + " Found:\n" + _existingNtripList);
                }
                // Reached only when all seven tables matched their expected layout.
                return new x0.k_2.b_2(true, null);
            }
        });
        Context context = configuration.b;
        String name = configuration.c;
        // Fails fast on a missing context rather than passing null further into the open helper.
        // The name may still be null at this point; no check is made on it.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The last argument is passed as false on every call.
        return new c1.b_2(context, name, _openCallback, false);
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> h() {
        // Every DAO type is registered with an empty converter list, since no column needs a type
        // converter. Keys are the DAO types as named here, which are not always the types the
        // accessors return.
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
    public final BluetoothSettingsDao mountPointListDao() {
        // Double-checked lazy creation: the volatile read lets later calls skip the lock once the
        // field is set. The second null check inside the lock keeps two threads that both saw null
        // from each building their own instance. Every accessor below follows this pattern, with
        // the return type, field and created class each paired as written.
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
    public final InternalSettingsDao ntripListDao() {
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
    public final LogSettingsDao receiverSettingsDao() {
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
    public final MountPointDao internalSettingsDao() {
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
    public final NtripSettingsDao bluetoothSettingsDao() {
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
    public final NtripDaoContract ntripSettingsDao() {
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
    public final ReceiverSettingsDaoContract logSettingsDao() {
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
    public final List f() {
        // Returns an empty list: no automatic migrations are declared.
        return Arrays.asList(new y0.b_2[0]);
    }

    @Override
    public final Set<Class<? extends y0.a_2>> g() {
        // Returns an empty, freshly created set on each call, so callers get no shared state from
        // it.
        final HashSet<Class<? extends y0.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends y0.a_2>>();
        return _autoMigrationSpecsSet;
    }
}
