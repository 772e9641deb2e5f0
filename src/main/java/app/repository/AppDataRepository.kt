package app.repository

import android.content.Context
import androidx.room.Room
import net.zalvifen.ntripclient.room.AppDatabase

/**
 * Holds the one AppDatabase of the app. Each AppDataViewModel takes it with getInstance and gives
 * it back with shutdown and release when it is cleared; the database is closed when the last
 * holder shuts down.
 */
class AppDataRepository private constructor(context: Context) {
    /**
     * Every open of the file runs the list-tables migration and the default-settings callback.
     */
    val database: AppDatabase = Room.databaseBuilder(context, AppDatabase::class.java, DATABASE_NAME)
        .addMigrations(AppDatabase.LIST_TABLES_MIGRATION)
        .addCallback(AppDatabase.DEFAULT_SETTINGS_CALLBACK)
        .build()

    fun shutdown() {
        synchronized(AppDataRepository) {
            // The database closes only while this caller is still counted as the last holder. So
            // shutdown must come before release, because release lowers the count.
            if (holders <= 1) {
                database.close()
            }
        }
    }

    companion object {
        const val DATABASE_NAME = "ntrip_client.db"
        private var instance: AppDataRepository? = null
        private var holders = 0

        @JvmStatic
        fun getInstance(context: Context): AppDataRepository = synchronized(this) {
            // Every call is counted, including the first one, so each getInstance needs exactly
            // one release.
            holders++
            instance ?: AppDataRepository(context.applicationContext).also { instance = it }
        }

        @JvmStatic
        fun release() {
            synchronized(this) {
                // Once the count reaches zero, the next getInstance builds a new repository and a
                // new database.
                if (--holders == 0) instance = null
            }
        }
    }
}
