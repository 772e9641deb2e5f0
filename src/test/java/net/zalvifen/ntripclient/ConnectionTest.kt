/*
 * Drives a Robolectric MainActivity against a local StubCaster to test the NTRIP connection end to
 * end. connect() writes the settings through the view model and sets loadingState, and waitFor()
 * pumps the main looper in real time until the background work shows its effect. Each test gets a
 * fresh activity and caster as fields. tearDown turns the connection off, closes the caster and
 * clears the view model store, so the database is released for the next test. The tests cover
 * picking a mount point from the source table, a rejected password, a refused port with a
 * scheduled reconnect, forwarding caster bytes to a Bluetooth receiver, and stopping early when no
 * device is chosen.
 */
package net.zalvifen.ntripclient

import android.Manifest
import android.app.AlertDialog
import android.bluetooth.BluetoothManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.settings.EmbeddedNtrip
import app.ui2.ItemPickerDialogFragment
import ntrip.ConnectionState
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import receiver.ReceiverStatus
import receiver.SerialReceiver
import stubs.caster.StubCaster
import java.net.ServerSocket
import java.time.Duration

/** Runs the main looper in step with real time until what() holds (10 s at most). */
internal fun waitFor(what: () -> Boolean) {
    // The deadline uses wall-clock time because the awaited work, such as socket traffic with the
    // caster, does not move with the paused Robolectric looper.
    val end = System.currentTimeMillis() + 10_000
    while (!what()) {
        // Once 10 000 ms pass without what() holding, check throws IllegalStateException("timed
        // out"), so the test fails instead of hanging.
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(10)
        // Advancing the shadow clock by the same 10 ms that was slept lets delayed main-thread
        // posts run roughly when they would in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
    }
}

/** Stores the settings as the settings screens do, then turns connect on as Home's connect button does. */
internal fun connect(activity: MainActivity, ntrip: EmbeddedNtrip, receiverType: Int = 0, address: String = "", sendGga: Int = 0,
                     latitude: Double = 0.0, longitude: Double = 0.0, method: Int = 2) {
    val vm = activity.appDataViewModel
    // Robolectric hands bindService's callers a null binder unless told which service answers.
    shadowOf(activity.application).setComponentNameAndServiceForBindService(ComponentName(activity, LocationService::class.java),
        Robolectric.setupService(LocationService::class.java).onBind(Intent()))
    // The three settings LiveData stay null until the database delivers its first rows, and
    // copying from them earlier would throw on !!.
    waitFor { vm.ntripSettings.value != null && vm.receiverSettings.value != null && vm.bluetoothSettings.value != null }
    val ns = vm.ntripSettings.value!!
    // copy changes only the named fields and keeps the stored values for the rest. method is
    // passed in as 2 and sendGga as 0 unless a test overrides them.
    vm.updateNtripSettings(ns.copy(embeddedNtrip = ntrip, sendGga = sendGga, method = method,
        embeddedLocation = ns.embeddedLocation.copy(latitude = latitude, longitude = longitude)))
    vm.updateReceiverSettings(vm.receiverSettings.value!!.copy(receiverType = receiverType))
    vm.updateBluetoothSettings(vm.bluetoothSettings.value!!.copy(deviceName = "GNSS", deviceAddress = address))
    // The updates are written asynchronously, so this waits until each stored value reads back;
    // otherwise the connection could start from the old settings.
    waitFor {
        vm.ntripSettings.value!!.embeddedNtrip == ntrip && vm.receiverSettings.value!!.receiverType == receiverType &&
            vm.bluetoothSettings.value!!.deviceAddress == address
    }
    // Setting loadingState to true starts the connection. Tests set it back to false to stop it.
    activity.mainViewModel.loadingState.value = true
}

@RunWith(RobolectricTestRunner::class)
class ConnectionTest {
    /**
     * The tests check against these values: MP2 is the second row of the picker, "user"/"secret"
     * connect and "wrong" is rejected.
     */
    private val caster = StubCaster(0, listOf("MP1", "MP2"), "user:secret", 52.5, 13.4, 100.0)
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    /**
     * Read anew on each access, so each check sees the current log, not a snapshot.
     */
    private val log get() = activity.mainViewModel.logs.value!!

    @After
    fun tearDown() {
        // The client is stopped before the caster it talks to is closed.
        activity.mainViewModel.loadingState.value = false
        caster.close()
        // Gives the database back (destroying MainActivity would end the process).
        activity.viewModelStore.clear()
    }

    @Test
    fun sourceTablePickSavesMountPointAndCountsData() {
        // With an empty mount point the client asks for the source table first ("GET /") and
        // offers it in a picker dialog.
        connect(activity, EmbeddedNtrip("127.0.0.1", caster.port, "", "user", "secret"))
        var picker: ItemPickerDialogFragment? = null
        // The picker fragment appears only after the table arrives, so the fragment manager is
        // polled for it.
        waitFor { picker = activity.supportFragmentManager.fragments.filterIsInstance<ItemPickerDialogFragment>().firstOrNull(); picker != null }
        val dialog = picker!!.dialog as androidx.appcompat.app.AlertDialog
        // Adapter position 1 is the second row, MP2. Clicking selects it and the positive button
        // confirms.
        findRecycler(dialog.window!!.decorView)!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        waitFor { (activity.mainViewModel.connectionCount.value ?: 0) > 0 }
        assertEquals("MP2", activity.appDataViewModel.ntripSettings.value!!.embeddedNtrip.mountPoint)
        // Exactly two requests, the source table and then the chosen mount point, with nothing in
        // between.
        assertEquals(listOf("GET /", "GET /MP2"), caster.requests.toList())
        assertEquals(ConnectionState.CONNECTED, activity.mainViewModel.selectedNtrip.value)
        // The source table fetch also stored the host's mount points, which loadMountPoints reads
        // back.
        activity.appDataViewModel.loadMountPoints("127.0.0.1")
        waitFor { activity.appDataViewModel.mountPoints.value == listOf("MP1", "MP2") }
    }

    @Test
    fun wrongPasswordShowsTheError() {
        connect(activity, EmbeddedNtrip("127.0.0.1", caster.port, "MP1", "user", "wrong"))
        waitFor { log.contains(activity.getString(R.string.ntrip_username_password_error)) }
    }

    @Test
    fun refusedPortShowsErrorAndRetries() {
        // Port 0 takes a free port, and closing the socket at once leaves a port that nothing
        // listens on, so the connect is refused.
        val port = ServerSocket(0).use { it.localPort }
        connect(activity, EmbeddedNtrip("127.0.0.1", port, "MP1", "", ""))
        waitFor { activity.mainViewModel.selectedNtrip.value == ConnectionState.CONNECTION_ERROR }
        assertTrue(log.contains(activity.getString(R.string.ntrip_network_error)))
        // hasCallbacks shows the retry is queued before it runs; the wait below lets it fire and
        // raise reconnectCount to 1.
        assertTrue(activity.reconnectHandler.hasCallbacks(activity.reconnectRunnable))
        waitFor { activity.mainViewModel.reconnectCount == 1 }
    }

    @Test
    fun bluetoothReceiverGetsTheCastersBytes() {
        shadowOf(activity.application).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val address = "00:11:22:AA:BB:CC"
        // receiverType 1 with this address selects the Bluetooth receiver.
        connect(activity, EmbeddedNtrip("127.0.0.1", caster.port, "MP1", "user", "secret"), 1, address)
        val socket = activity.getSystemService(BluetoothManager::class.java).adapter.getRemoteDevice(address)
            .createRfcommSocketToServiceRecord(SerialReceiver.SPP_UUID)
        val sink = shadowOf(socket).outputStreamSink
        // The first 25 bytes the receiver gets must equal caster.message1005(), showing the
        // caster's data is forwarded unchanged.
        waitFor { sink.available() >= 25 }
        val frame = ByteArray(25).also { sink.read(it) }
        assertArrayEquals(caster.message1005(), frame)
        waitFor { activity.mainViewModel.receiverStatus.value == ReceiverStatus.BLUETOOTH_CONNECTED }
    }

    @Test
    fun noBluetoothDeviceStopsBeforeTheCaster() {
        // receiverType 1 with an empty address means no Bluetooth device is selected.
        connect(activity, EmbeddedNtrip("127.0.0.1", caster.port, "MP1", "user", "secret"), 1, "")
        waitFor { log.contains(activity.getString(R.string.bluetooth_not_selected)) }
        // Gives any connection attempt 300 ms to reach the caster, so an empty request list shows
        // none was made.
        Thread.sleep(300)
        assertTrue(caster.requests.isEmpty())
        assertFalse(activity.ntripClient.isRunning)
    }

    /**
     * Walks the view tree depth first and returns the first RecyclerView found, or null when there
     * is none.
     */
    private fun findRecycler(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRecycler(view.getChildAt(it)) }
        else -> null
    }
}
