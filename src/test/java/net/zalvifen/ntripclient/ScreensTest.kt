/*
 * Tests navigation and the settings screens of a Robolectric MainActivity. It covers bottom
 * navigation and the toolbar up arrow, the settings panels, the log flag, log folder pruning on
 * connect, Back while connected, and the Bluetooth device list. tap, show and pressBack each act
 * and then idle the main looper, so navigation has finished before the assertions. Tests that
 * connect call serviceAnswers first so binding LocationService yields a binder, and pairedDevice
 * prepares a bonded device on the shadow adapter. tearDown turns the connection off and clears the
 * view model store rather than destroying the activity.
 */
package net.zalvifen.ntripclient

import android.Manifest
import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.ComponentName
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val nav get() = activity.findNavController(R.id.nav_host_fragment_content_main)

    private fun tap(id: Int) {
        activity.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun show(item: Int) {
        activity.binding.navigation.selectedItemId = item
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Connecting binds LocationService; Robolectric hands a null binder unless told which service answers. */
    private fun serviceAnswers() = shadowOf(activity.application).setComponentNameAndServiceForBindService(
        ComponentName(activity, LocationService::class.java), Robolectric.setupService(LocationService::class.java).onBind(Intent()))

    @After
    fun tearDown() {
        shadowOf(Looper.getMainLooper()).idle()
        activity.mainViewModel.loadingState.value = false
        // Gives the database back (destroying MainActivity would end the process).
        activity.viewModelStore.clear()
    }

    @Test
    fun bottomNavigationSwitchesTopLevelScreensWithoutUpArrow() {
        // Home is the start destination right after setup.
        assertEquals(R.id.navigation_home, nav.currentDestination!!.id)
        for (item in listOf(R.id.navigation_settings, R.id.navigation_information, R.id.navigation_home)) {
            show(item)
            assertEquals(item, nav.currentDestination!!.id)
            // Top-level destinations show no navigation icon; the log screen, one level below
            // Settings, does.
            assertNull(activity.binding.toolbar.navigationIcon)
        }
        show(R.id.navigation_settings)
        tap(R.id.container_log)
        assertNotNull(activity.binding.toolbar.navigationIcon)
    }

    @Test
    fun settingsPanelsOpenTheirScreens() {
        show(R.id.navigation_settings)
        for ((panel, screen) in listOf(R.id.container_ntrpt to R.id.navigation_ntrip,
                R.id.container_receiver to R.id.navigation_receiver, R.id.container_log to R.id.navigation_log)) {
            tap(panel)
            assertEquals(screen, nav.currentDestination!!.id)
            // Popping back to Settings before the next panel means every tap happens on the
            // Settings screen.
            nav.popBackStack()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun logFlagToggledOnItsScreenIsStored() {
        val vm = activity.appDataViewModel
        // The seed row has saveGpsData 0, so the tap must turn it to 1.
        waitFor { vm.logSettings.value != null }
        assertEquals(0, vm.logSettings.value!!.saveGpsData)
        show(R.id.navigation_settings)
        tap(R.id.container_log)
        tap(R.id.container_gps)
        // The checkbox changes at once, but the stored flag only after the asynchronous write;
        // saveNtripData must stay 0.
        assertTrue(activity.findViewById<CheckBox>(R.id.gps_checkbox).isChecked)
        waitFor { vm.logSettings.value!!.saveGpsData == 1 }
        assertEquals(0, vm.logSettings.value!!.saveNtripData)
    }

    @Test
    fun connectPrunesTheLogFoldersOldestFirstAndKeepsToday() {
        // Storage is far from full, so only the keep-the-last-nine rule prunes.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 90, 90)
        // The app's GPS log folder, filled with eleven dated files from January 2020 and one named
        // for today in yyyy-MM-dd.
        val gps = activity.getExternalFilesDir("/GPS")!!
        val today = File(gps, SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(System.currentTimeMillis()) + ".dat")
        // %02d keeps the names sortable, from 2020-01-01 to 2020-01-11, so sorted() puts them in
        // date order.
        val old = (1..11).map { File(gps, "2020-01-%02d.dat".format(it)) }
        (old.reversed() + today).forEach { it.writeText("x") }
        serviceAnswers()
        tap(R.id.connect)
        // Of twelve files, nine stay: 2020-01-01 to 2020-01-03 are deleted, and 04 to 11 plus
        // today remain.
        assertEquals(old.drop(3) + today, gps.listFiles()!!.sorted())
    }

    @Test
    fun backWhileConnectedGoesHomeAndKeepsTheActivity() {
        show(R.id.navigation_settings)
        serviceAnswers()
        // While connected, Back must launch the home screen instead of finishing the activity.
        activity.mainViewModel.loadingState.value = true
        pressBack()
        assertFalse(activity.isFinishing)
        // The home launch is read from the shadow activity's record of started intents.
        val home = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_MAIN, home.action)
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME))
        activity.mainViewModel.loadingState.value = false
        // With the connection off, Back finishes the activity.
        pressBack()
        assertTrue(activity.isFinishing)
    }

    private fun pressBack() {
        // Sends a full down and up pair, because Back is handled on key up.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private val adapter get() = activity.getSystemService(BluetoothManager::class.java).adapter

    /** Grants the Bluetooth permissions, switches the adapter on and returns a paired computer at address. */
    private fun pairedDevice(address: String): BluetoothDevice {
        shadowOf(activity.application).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        // An enabled adapter and the BOND_BONDED state make the device count as paired.
        shadowOf(adapter).setEnabled(true)
        return adapter.getRemoteDevice(address).also {
            shadowOf(it).setBondState(BluetoothDevice.BOND_BONDED)
            // BluetoothClass has no public constructor, so it is built by reflection from the
            // COMPUTER major class.
            shadowOf(it).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass::class.java,
                ClassParameter.from(Int::class.javaPrimitiveType, BluetoothClass.Device.Major.COMPUTER)))
        }
    }

    @Test
    fun rescanListsTheDevicesPairedNow() {
        val devices = listOf("00:11:22:33:44:55", "00:11:22:33:44:66").map { pairedDevice(it) }
        // Both devices are bonded before the screen opens, so the list starts with two rows.
        shadowOf(adapter).setBondedDevices(devices.toSet())
        show(R.id.navigation_settings)
        tap(R.id.container_receiver)
        tap(R.id.container_bluetooth_settings)
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(2, list.childCount)
        // Only the second stays bonded. The list shows the change only after the search button is
        // tapped.
        shadowOf(adapter).setBondedDevices(setOf(devices[1]))
        tap(R.id.bluetooth_search)
        assertEquals(listOf("00:11:22:33:44:66"), (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.mac).text.toString() })
    }

    @Test
    fun pairedDevicePickedOnBluetoothScreenIsStored() {
        val device = pairedDevice("00:11:22:33:44:55")
        shadowOf(device).setName("GNSS")
        shadowOf(adapter).setBondedDevices(setOf(device))
        val vm = activity.appDataViewModel
        waitFor { vm.bluetoothSettings.value != null }
        show(R.id.navigation_settings)
        tap(R.id.container_receiver)
        tap(R.id.container_bluetooth_settings)
        assertEquals(R.id.navigation_bluetooth, nav.currentDestination!!.id)
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // A bonded device's row carries the paired label.
        assertEquals(activity.getString(R.string.paired), list.getChildAt(0).findViewById<TextView>(R.id.paired).text)
        list.getChildAt(0).performClick()
        // Clicking the row stores the address and name and navigates back to the receiver screen,
        // which shows the name.
        waitFor { vm.bluetoothSettings.value!!.deviceAddress == "00:11:22:33:44:55" }
        assertEquals("GNSS", vm.bluetoothSettings.value!!.deviceName)
        assertEquals(R.id.navigation_receiver, nav.currentDestination!!.id)
        assertEquals("GNSS", activity.findViewById<TextView>(R.id.bluetooth_name).text)
    }
}
