/*
 * Tests the NTRIP settings screen and its saved profiles through the real UI of a Robolectric
 * MainActivity. openNtrip stores a connection through the view model and navigates to Settings >
 * NTRIP, optionally on to the profiles list. tap and press click a view or dialog button and then
 * idle the main looper, and type fills an EditText in the latest dialog. Stored values are read
 * back from the view model's LiveData with waitFor because database writes finish asynchronously,
 * while UI state is checked right after idle(). The tests cover saving, overwriting and deleting
 * profiles, port validation, dialogs across stop and recreate, and the GGA position dialog.
 */
package net.zalvifen.ntripclient

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.settings.EmbeddedLocation
import app.settings.EmbeddedNtrip
import net.zalvifen.ntripclient.ui.settings.NtripFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ProfilesTest {
    /**
     * The controller is kept so tests can drive lifecycle steps and recreate the activity.
     */
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity = controller.get()
    private val vm = activity.appDataViewModel
    private val nav get() = activity.findNavController(R.id.nav_host_fragment_content_main)
    /**
     * A complete connection with host, port, mount point and credentials, saved as a profile and
     * compared against.
     */
    private val base = EmbeddedNtrip("caster.example", 2101, "MP1", "user", "secret")

    @After
    fun tearDown() {
        // Runs the main-thread work still pending, so nothing posted by the test touches the view
        // models after they are cleared.
        shadowOf(Looper.getMainLooper()).idle()
        // Gives the database back (destroying MainActivity would end the process).
        activity.viewModelStore.clear()
    }

    /**
     * idle() runs every task already due on the main looper without advancing the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun tap(id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    /** Stores the current connection (and GGA position), then opens Settings > NTRIP (and the profiles screen). */
    private fun openNtrip(ntrip: EmbeddedNtrip, profiles: Boolean = false, position: EmbeddedLocation? = null) {
        waitFor { vm.ntripSettings.value != null }
        // A null position keeps the stored embeddedLocation, while the connection is replaced
        // every time.
        vm.updateNtripSettings(vm.ntripSettings.value!!.let { it.copy(embeddedNtrip = ntrip, embeddedLocation = position ?: it.embeddedLocation) })
        waitFor { vm.ntripSettings.value!!.embeddedNtrip == ntrip }
        // Selecting the bottom navigation item opens Settings, whose NTRIP panel container_ntrpt
        // is tapped next.
        activity.binding.navigation.selectedItemId = R.id.navigation_settings
        idle()
        tap(R.id.container_ntrpt)
        if (profiles) tap(R.id.container_saved_profiles)
    }

    /**
     * Always the most recently shown dialog, so the helpers act on whatever dialog the last action
     * opened.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun type(id: Int, text: String) {
        dialog().findViewById<EditText>(id)!!.setText(text)
        idle()
    }

    private fun press(which: Int) {
        dialog().getButton(which).performClick()
        idle()
    }

    /**
     * Opens the save dialog, types the name and confirms. When the name is taken, a yes/no dialog
     * follows, and the caller answers it.
     */
    private fun saveAs(name: String) {
        tap(R.id.container_save)
        type(R.id.edit_value, name)
        press(DialogInterface.BUTTON_POSITIVE)
    }

    /**
     * Counts only the rows currently laid out as children of the list, reading each row's profile
     * name.
     */
    private fun rows() = activity.findViewById<RecyclerView>(R.id.recyclerView).let { list ->
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.profile_name).text.toString() }
    }

    @Test
    fun profileSavedUnderNewNameIsListedAndLoadsBack() {
        openNtrip(base, profiles = true)
        // A name of only a space saves nothing, so "Base" below becomes the first profile.
        saveAs(" ")
        assertEquals(emptyList<String>(), rows())
        saveAs("Base")
        waitFor { rows() == listOf("Base") }

        // A different connection is stored first, so loading the profile visibly brings base back.
        val other = EmbeddedNtrip("other.example", null, "", "", "")
        vm.updateNtripSettings(vm.ntripSettings.value!!.copy(embeddedNtrip = other))
        waitFor { vm.ntripSettings.value!!.embeddedNtrip == other }
        // Clicking the first row loads that profile into the current settings and returns to the
        // NTRIP screen.
        activity.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).performClick()
        waitFor { vm.ntripSettings.value!!.embeddedNtrip == base }
        assertEquals(R.id.navigation_ntrip, nav.currentDestination!!.id)
        assertEquals("caster.example", activity.findViewById<TextView>(R.id.content_host).text)
        // The password appears as asterisks, not the stored text.
        assertEquals("******", activity.findViewById<TextView>(R.id.content_password).text)
    }

    @Test
    fun savingUnderAnExistingNameOverwritesOnlyAfterYes() {
        openNtrip(base, profiles = true)
        saveAs("Base")
        // Waits for the first save to land, so the second save finds the name taken.
        waitFor { vm.ntrips.value?.size == 1 }
        val changed = base.copy(host = "new.example")
        vm.updateNtripSettings(vm.ntripSettings.value!!.copy(embeddedNtrip = changed))
        waitFor { vm.ntripSettings.value!!.embeddedNtrip == changed }

        saveAs("Base")
        // Saving under the existing name asks first; No leaves the stored profile unchanged.
        press(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(base, vm.ntrips.value!!.single().embeddedNtrip)
        saveAs("Base")
        // Yes replaces the profile's connection and keeps its name, still as a single row.
        press(DialogInterface.BUTTON_POSITIVE)
        waitFor { vm.ntrips.value!!.single().embeddedNtrip == changed }
        assertEquals("Base", vm.ntrips.value!!.single().name)
    }

    @Test
    fun longPressDeletesTheProfileAfterConfirm() {
        openNtrip(base, profiles = true)
        saveAs("Base")
        waitFor { rows() == listOf("Base") }
        // A long press only asks for confirmation. The profile stays stored until the positive
        // button is pressed.
        activity.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).performLongClick()
        idle()
        assertEquals(1, vm.ntrips.value!!.size)
        press(DialogInterface.BUTTON_POSITIVE)
        waitFor { rows().isEmpty() && vm.ntrips.value!!.isEmpty() }
    }

    @Test
    fun portTakesDigitsOnlyAndEmptyIsStoredAsNone() {
        openNtrip(base)
        tap(R.id.container_port)
        type(R.id.edit_value, "21a")
        // A letter in the port disables the positive button, so "21a" cannot be stored.
        assertFalse(dialog().getButton(DialogInterface.BUTTON_POSITIVE).isEnabled)
        type(R.id.edit_value, "2102")
        press(DialogInterface.BUTTON_POSITIVE)
        waitFor { vm.ntripSettings.value!!.embeddedNtrip.port == 2102 }
        tap(R.id.container_port)
        type(R.id.edit_value, "")
        // An empty field keeps the button enabled. It is stored as a null port, and the port text
        // is then hidden.
        assertTrue(dialog().getButton(DialogInterface.BUTTON_POSITIVE).isEnabled)
        press(DialogInterface.BUTTON_POSITIVE)
        waitFor { vm.ntripSettings.value!!.embeddedNtrip.port == null }
        assertEquals(View.GONE, activity.findViewById<TextView>(R.id.content_port).visibility)
    }

    @Test
    fun hostTypedBeforeTheAppWentToTheBackgroundIsKept() {
        openNtrip(base)
        tap(R.id.container_host)
        type(R.id.edit_value, "new.example")
        // Stopping and resuming without destroying the activity must keep the open dialog and the
        // text typed into it.
        controller.pause().stop().start().resume()
        idle()
        assertEquals("new.example", dialog().findViewById<EditText>(R.id.edit_value)!!.text.toString())
        press(DialogInterface.BUTTON_POSITIVE)
        waitFor { vm.ntripSettings.value!!.embeddedNtrip.host == "new.example" }
    }

    @Test
    fun dialogShownWhenTheActivityIsRecreatedClosesAndTheAppStays() {
        openNtrip(base)
        tap(R.id.container_send_gga)
        // recreate destroys the activity and builds a new one. The open GGA dialog must not come
        // back as a child fragment, and the NTRIP screen must return showing the stored host.
        controller.recreate()
        idle()
        val recreated = controller.get()
        val shown = recreated.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!
            .childFragmentManager.primaryNavigationFragment!!
        assertTrue(shown is NtripFragment)
        assertEquals(emptyList<Fragment>(), shown.childFragmentManager.fragments)
        assertEquals("caster.example", recreated.findViewById<TextView>(R.id.content_host).text)
    }

    @Test
    fun ggaDialogStoresTheTypedPositionAsDecimalDegreesAndManualMethod() {
        // -0.5 is 0°30′0″ with a minus sign. -33.5125 is 33°30′45″, because 0.5125*60 = 30.75′ and
        // 0.75*60 = 45″.
        openNtrip(base, position = EmbeddedLocation(-0.5, -33.5125))
        tap(R.id.container_send_gga)
        // The stored method 1 (the seed) checks the external button.
        assertTrue(dialog().findViewById<RadioButton>(R.id.select_external)!!.isChecked)
        // The stored position is split with its sign on the degrees, "-0" included.
        assertEquals(listOf("-0", "30", "0.0000", "-33", "30", "45.0000"), listOf(R.id.edit_latitude, R.id.edit_latitude_minute,
            R.id.edit_latitude_second, R.id.edit_longitude, R.id.edit_longitude_minute, R.id.edit_longitude_second)
            .map { dialog().findViewById<EditText>(it)!!.text.toString() })
        dialog().findViewById<RadioButton>(R.id.select_manual)!!.performClick()
        idle()
        // Values a double holds exactly, so the shown seconds are not cut to x.9999.
        for ((id, text) in listOf(R.id.edit_latitude to "35", R.id.edit_latitude_minute to "30",
                R.id.edit_latitude_second to "56.25", R.id.edit_longitude to "-139", R.id.edit_longitude_minute to "45",
                R.id.edit_longitude_second to "")) type(id, text)
        // An empty seconds field disables the positive button; typing 0 below enables it.
        assertFalse(dialog().getButton(DialogInterface.BUTTON_POSITIVE).isEnabled)
        type(R.id.edit_longitude_second, "0")
        press(DialogInterface.BUTTON_POSITIVE)
        // Confirming on the manual option stores method 2.
        waitFor { vm.ntripSettings.value!!.method == 2 }
        // 35°30′56.25″ is 35 + 0.5 + 56.25/3600 = 35.515625. -139°45′0″ is -(139 + 0.75) =
        // -139.75, with the degrees' sign applied to the whole value. A delta of 0 requires exact
        // results.
        assertEquals(35.515625, vm.ntripSettings.value!!.embeddedLocation.latitude, 0.0)
        assertEquals(-139.75, vm.ntripSettings.value!!.embeddedLocation.longitude, 0.0)
        // The summary prints seconds with four decimals and keeps the sign on the degrees.
        assertEquals("Manual (35°30′56.2500″, -139°45′0.0000″)", activity.findViewById<TextView>(R.id.content_send_gga).text)
    }
}
