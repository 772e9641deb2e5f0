/*
 * Declares the Room database of seven entity tables at schema version 4, with one abstract DAO
 * getter per settings or list area. The companion holds two objects meant to be handed to the
 * database builder: a 3-to-4 migration that adds the two list tables, and a callback that writes
 * one default row into each of five settings tables. The callback's seeding runs in onCreate,
 * which Room calls only when the database file is first created. The migration creates tables but
 * inserts nothing.
 */
package net.zalvifen.ntripclient.room

import android.content.ContentValues
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.settings.BluetoothSettings
import app.settings.InternalSettings
import app.settings.LogSettings
import app.settings.MountPoints
import app.settings.NtripSettings
import app.settings.Ntrips
import app.settings.ReceiverSettings
import app.settings.db.BluetoothSettingsDao
import app.settings.db.InternalSettingsDao
import app.settings.db.LogSettingsDao
import app.settings.db.MountPointDao
import app.settings.db.NtripDaoContract
import app.settings.db.NtripSettingsDao
import app.settings.db.ReceiverSettingsDaoContract

/**
 * autoMigrations is empty, so any upgrade from an older file relies on Migration objects given to
 * the builder, such as LIST_TABLES_MIGRATION below.
 */
@Database(entities = [ReceiverSettings::class,
                             InternalSettings::class,
                             BluetoothSettings::class,
                             NtripSettings::class,
                             LogSettings::class,
                             MountPoints::class,
                             Ntrips::class,
                     ],
          version = 4,
          autoMigrations = [ ],)
abstract class AppDatabase : RoomDatabase() {

    /**
     * Room generates the bodies of these abstract getters; two of them return contract types
     * rather than concrete DAO classes.
     */
    abstract fun receiverSettingsDao(): ReceiverSettingsDaoContract
    abstract fun internalSettingsDao(): InternalSettingsDao
    abstract fun bluetoothSettingsDao(): BluetoothSettingsDao
    abstract fun ntripSettingsDao(): NtripSettingsDao
    abstract fun logSettingsDao(): LogSettingsDao
    abstract fun mountPointDao(): MountPointDao
    abstract fun ntripDao(): NtripDaoContract


    companion object {

        @JvmField
        val LIST_TABLES_MIGRATION = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // HINWEIS: Verwende "database" (Kleinbuchstaben)
                database.execSQL("CREATE TABLE IF NOT EXISTS `mount_point_list` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `host` TEXT NOT NULL, `mount_point` TEXT NOT NULL)")
                // port is the only column here without NOT NULL, so the matching entity field must
                // stay nullable.
                database.execSQL("CREATE TABLE IF NOT EXISTS `ntrip_list` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `host` TEXT NOT NULL, `port` INTEGER, `mount_point` TEXT NOT NULL, `user_name` TEXT NOT NULL, `password` TEXT NOT NULL)")
            }
        }

        @JvmField
        val DEFAULT_SETTINGS_CALLBACK = object : RoomDatabase.Callback() {
            override fun onCreate(db: SupportSQLiteDatabase) {
                // Each insert uses CONFLICT_IGNORE, so a row that clashes with an existing key is
                // skipped and insert returns -1 instead of throwing. The printed id therefore
                // shows -1 in that case.
                val receiverSettingsContent = ContentValues().apply {
                    put("type", 1)
                }
                // println writes to standard output, which on Android ends up in logcat.
                println("receiver_settings id=" + db.insert("receiver_settings", android.database.sqlite.SQLiteDatabase.CONFLICT_IGNORE, receiverSettingsContent).toString())
                val interSettingsContent = ContentValues().apply {
                    put("baud_rate", 115200)
                }
                println("internal_settings id=" + db.insert("internal_settings", android.database.sqlite.SQLiteDatabase.CONFLICT_IGNORE, interSettingsContent).toString())
                val btSettingsContent = ContentValues().apply {
                    put("name", "")
                    put("address", "")
                    put("auto_reconnection", 1)
                }
                println("bluetooth_settings id=" + db.insert("bluetooth_settings", android.database.sqlite.SQLiteDatabase.CONFLICT_IGNORE, btSettingsContent).toString())
                val ntripSettingsContent = ContentValues().apply {
                    put("host", "")
                    put("mount_point", "")
                    put("user_name", "")
                    put("password", "")
                    put("send_gga", 0)
                    put("method", 1)
                    put("vrs_type", 1)
                    put("latitude", 0.0)
                    put("longitude", 0.0)
                }
                println("ntrip_settings id=" + db.insert("ntrip_settings", android.database.sqlite.SQLiteDatabase.CONFLICT_IGNORE, ntripSettingsContent).toString())
                // Both logging flags start at 0, so no GPS or NTRIP data is saved until the user
                // changes them.
                val logSettingsContent = ContentValues().apply {
                    put("save_gps_data", 0) // aus
                    put("save_ntrip_data", 0) // aus
                }
                println("log_settings id=" + db.insert("log_settings", android.database.sqlite.SQLiteDatabase.CONFLICT_IGNORE, logSettingsContent).toString())
            }
            // Neither hook does anything, so neither puts back seed rows that are missing.
            override fun onOpen(db: SupportSQLiteDatabase) {
            }
            override fun onDestructiveMigration(db: SupportSQLiteDatabase) {
            }
        }
    }

}
