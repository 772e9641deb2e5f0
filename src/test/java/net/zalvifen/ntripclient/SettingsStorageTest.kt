/*
 * Tests the Room-backed settings storage through AppDataViewModel: the seed rows of a fresh
 * database, a change read back by a new activity, and the upgrade of a version 3 database that
 * gains the profile and mount point tables. Every activity started goes into started, so tearDown
 * can clear their view model stores, which closes the shared database, and then delete its file.
 * deleteDatabase runs before each test. It starts one activity only to learn the database path,
 * waits for Room to open the file, releases it and deletes the file, so each test begins without a
 * database.
 */
package net.zalvifen.ntripclient

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import app.repository.AppDataRepository
import app.settings.BluetoothSettings
import app.settings.EmbeddedLocation
import app.settings.EmbeddedNtrip
import app.settings.InternalSettings
import app.settings.LogSettings
import app.settings.MountPoints
import app.settings.NtripSettings
import app.settings.Ntrips
import app.settings.ReceiverSettings
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingsStorageTest {
    /**
     * Activities whose view models may still hold the database. An entry is removed when a test
     * clears it itself, so tearDown clears each one once.
     */
    private val started = ArrayList<MainActivity>()
    private lateinit var file: File

    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { started.add(it) }

    /**
     * MainActivity ends the process in onDestroy, so the test clears its view models instead: as at the end of the
     * process, AppDataViewModel closes and releases the shared database; the file goes too, for the tests after these.
     */
    @After
    fun tearDown() {
        started.forEach { it.viewModelStore.clear() }
        SQLiteDatabase.deleteDatabase(file)
    }

    /**
     * Removes the app's database file, as before the first start (view models keep the first test's Application).
     * Room must have finished opening the file before it is closed.
     */
    @Before
    fun deleteDatabase() {
        val vm = start().appDataViewModel
        waitFor { vm.receiverSettings.value != null }
        // The path comes from the Application the view model holds, which is the file Room opened.
        file = vm.getApplication<Application>().getDatabasePath(AppDataRepository.DATABASE_NAME)
        // removeAt(0) takes the activity out of started, so tearDown does not clear it again.
        started.removeAt(0).viewModelStore.clear()
        SQLiteDatabase.deleteDatabase(file)
    }

    @Test
    fun freshDatabaseHasTheSeedRows() {
        val vm = start().appDataViewModel
        // The view model has no LiveData for the internal settings, so the DAO's LiveData is read
        // directly. The empty observeForever makes it active so its value loads.
        val internal = vm.repository.database.internalSettingsDao().observe().also { it.observeForever {} }
        waitFor { vm.receiverSettings.value != null && vm.bluetoothSettings.value != null && vm.ntripSettings.value != null &&
            vm.logSettings.value != null && internal.value != null }
        // Each expected value is a whole data class, so any changed seed field fails the
        // comparison.
        assertEquals(ReceiverSettings(1, 1), vm.receiverSettings.value)
        assertEquals(InternalSettings(1, 115200), internal.value)
        assertEquals(BluetoothSettings(1, "", "", 1), vm.bluetoothSettings.value)
        assertEquals(NtripSettings(1, EmbeddedNtrip(), 0, 1, 1, EmbeddedLocation()), vm.ntripSettings.value)
        assertEquals(LogSettings(1, 0, 0), vm.logSettings.value)
    }

    @Test
    fun changedSettingIsReadBackByANewActivity() {
        val vm = start().appDataViewModel
        waitFor { vm.receiverSettings.value != null }
        vm.updateReceiverSettings(vm.receiverSettings.value!!.copy(receiverType = 0))
        waitFor { vm.receiverSettings.value!!.receiverType == 0 }
        // Clearing the first activity's view models closes the database, so the second activity
        // must read the value from the file.
        started.removeAt(0).viewModelStore.clear()

        val again = start().appDataViewModel
        waitFor { again.receiverSettings.value != null }
        assertEquals(0, again.receiverSettings.value!!.receiverType)
    }

    @Test
    fun version3DatabaseGetsTheListTablesAndKeepsItsRows() {
        // Builds the version 3 schema and rows by hand, without the profile and mount point
        // tables, as the input to Room's migration.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            listOf(
                "CREATE TABLE `receiver_settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL)",
                "CREATE TABLE `internal_settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `baud_rate` INTEGER NOT NULL)",
                "CREATE TABLE `bluetooth_settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `address` TEXT NOT NULL, `auto_reconnection` INTEGER NOT NULL)",
                "CREATE TABLE `ntrip_settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `send_gga` INTEGER NOT NULL, `method` INTEGER NOT NULL, `vrs_type` INTEGER NOT NULL, `host` TEXT NOT NULL, `port` INTEGER, `mount_point` TEXT NOT NULL, `user_name` TEXT NOT NULL, `password` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL)",
                "CREATE TABLE `log_settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `save_gps_data` INTEGER NOT NULL, `save_ntrip_data` INTEGER NOT NULL)",
                "CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)",
                "INSERT INTO room_master_table VALUES(42, 'version 3')",
                "INSERT INTO receiver_settings VALUES(1, 0)",
                "INSERT INTO internal_settings VALUES(1, 115200)",
                "INSERT INTO bluetooth_settings VALUES(1, 'GNSS', '00:11:22:AA:BB:CC', 0)",
                "INSERT INTO ntrip_settings VALUES(1, 1, 2, 1, 'caster.example', 2101, 'MP1', 'user', 'secret', 52.5, 13.4)",
                "INSERT INTO log_settings VALUES(1, 1, 0)",
            ).forEach { db.execSQL(it) }
            // db.version sets SQLite's user_version, which Room reads as the schema version to
            // migrate from.
            db.version = 3
        }

        val vm = start().appDataViewModel
        waitFor { vm.receiverSettings.value != null && vm.ntripSettings.value != null && vm.bluetoothSettings.value != null }
        assertEquals(0, vm.receiverSettings.value!!.receiverType)
        // The ntrip row's columns map onto the entity: send_gga 1, method 2 and vrs_type 1, with
        // host through password in EmbeddedNtrip and latitude and longitude in EmbeddedLocation.
        assertEquals(NtripSettings(1, EmbeddedNtrip("caster.example", 2101, "MP1", "user", "secret"), 1, 2, 1,
            EmbeddedLocation(52.5, 13.4)), vm.ntripSettings.value)
        assertEquals("00:11:22:AA:BB:CC", vm.bluetoothSettings.value!!.deviceAddress)
        // The two tables LIST_TABLES_MIGRATION adds take rows; an unknown profile name gives null.
        runBlocking {
            assertNull(vm.findProfileByName("Base"))
            vm.insertProfile(Ntrips(name = "Base", embeddedNtrip = EmbeddedNtrip("caster.example", 2101)))
            assertEquals("caster.example", vm.findProfileByName("Base")!!.embeddedNtrip.host)
            vm.insertMountPoints(listOf(MountPoints("caster.example", "MP1"), MountPoints("caster.example", "MP2")))
        }
        // loadMountPoints fills mountPoints asynchronously, with the two names inserted for the
        // host.
        vm.loadMountPoints("caster.example")
        waitFor { vm.mountPoints.value == listOf("MP1", "MP2") }
    }
}
