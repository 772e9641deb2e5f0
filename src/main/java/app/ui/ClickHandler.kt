/*
 * Routes view clicks to several screens and adapters, choosing the action by the integer id given
 * at construction and casting owner to the type that id expects. Adapter rows pass the clicked
 * item through the view's tag to the adapter's listener. Dialog cases clear their view-model text
 * fields, and the home case cleans log files and toggles the loading state. A mismatched owner and
 * id throws ClassCastException when the view is clicked.
 */
package app.ui

import android.Manifest
import android.bluetooth.BluetoothDevice
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui2.ConfirmDialogFragment
import app.ui2.EditDialogFragment
import app.ui2.ItemPickerDialogFragment
import app.ui2.TextEditDialogFragment
import app.ui2.ValueEditDialogFragment
import app.settings.Ntrips
import app.home.SettingsPromptListener
import net.zalvifen.ntripclient.R
import net.zalvifen.ntripclient.ui.home.HomeFragment
import net.zalvifen.ntripclient.ui.log.LogFragment
import net.zalvifen.ntripclient.ui.settings.ProfilesFragment
import net.zalvifen.ntripclient.ui.settings.ReceiverFragment
import app.settings.ui.ProfileNameListener
import app.settings.ui.ProfilesRecyclerViewAdapter

/**
 * One instance can serve many views, as DeviceAdapter shares one for all its rows; any id not
 * matched below, including 4, falls to the ReceiverFragment branch.
 */
class ClickHandler(val owner: Any, val id: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (id) {
            0 -> {
                (owner as DeviceAdapter).let {
                    // The tag must be the BluetoothDevice that DeviceAdapter.onBindViewHolder
                    // stored on the row; if the adapter has no listener, nothing happens.
                    val device = view.tag
                    (device as BluetoothDevice).apply {
                        it.listener?.onItemClick(this)
                    }
                }
            }

            1 -> {
                (owner as TextEditDialogFragment).apply {
                    editViewModel.text.value = ""
                }
            }

            2 -> {
                (owner as ValueEditDialogFragment).apply {
                    // Clears both sets of degree, minute and second fields.
                    valueViewModel.degrees.value = ""
                    valueViewModel.minutes.value = ""
                    valueViewModel.seconds.value = ""
                    valueViewModel.otherDegrees.value = ""
                    valueViewModel.otherMinutes.value = ""
                    valueViewModel.otherSeconds.value = ""
                }
            }

            3 -> {
                (owner as ItemPickerDialogFragment).apply {
                    dismiss()
                }
            }

            5 -> {
                (owner as EditDialogFragment).apply {
                    editViewModel.text.value = ""
                }
            }

            6 -> {
                (owner as HomeFragment).apply {
                    with(mainViewModel) {
                        // A null loading state counts as not loading, so the first click starts
                        // loading.
                        val loading = loadingState.value ?: false
                        if (!loading) {
                            with(logFileModel) {
                                val ctx = this@apply.requireContext()
                                // Each directory is listed again before trimming, so trimFileList
                                // sees only the files left after deleteOldFiles; a missing
                                // directory or failed listing skips that step.
                                ctx.getExternalFilesDir("/GPS")?.listFiles()
                                    ?.let { deleteOldFiles(it) }
                                ctx.getExternalFilesDir("/Ntrip")?.listFiles()
                                    ?.let { deleteOldFiles(it) }
                                ctx.getExternalFilesDir("/GPS")?.listFiles()
                                    ?.let { trimFileList(it) }
                                ctx.getExternalFilesDir("/Ntrip")?.listFiles()
                                    ?.let { trimFileList(it) }
                            }
                            connectionCount.postValue(0)
                            val s = appDataViewModel.ntripSettings.value
                            // The background-location prompt is shown only when method is 0,
                            // sendGga is 1, the permission is denied and the device runs Android Q
                            // or later.
                            if (s != null && s.method == 0) {
                                if (s.sendGga == 1 &&
                                    this@apply.requireActivity().checkSelfPermission(
                                        Manifest.permission.ACCESS_BACKGROUND_LOCATION
                                    ) == PackageManager.PERMISSION_DENIED
                                ) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                        with(ConfirmDialogFragment(
                                            getString(R.string.no_background_permission),
                                            getString(2131886309),
                                            getString(2131886122),
                                            getString(2131886123)
                                        )) {
                                            listener = SettingsPromptListener(this@apply, loading)
                                            show(this@apply.childFragmentManager, null)
                                            // Returns from onClick without toggling loadingState;
                                            // the current loading value is handed to
                                            // SettingsPromptListener instead.
                                            return
                                        }
                                    }
                                }
                            }
                        }
                        // Reached when already loading, which skips the cleanup, or when no prompt
                        // was shown; for example, false becomes true and true becomes false.
                        loadingState.postValue(!loading)
                    }
                }
            }

            7 -> {
                (owner as LogFragment).apply {
                    // binding!! throws if the fragment's view binding is null, so this click is
                    // expected only while the fragment's view exists.
                    val cb = binding!!.saveNtripCheckBox
                    cb.isChecked = !cb.isChecked
                }
            }

            8 -> {
                (owner as ProfilesFragment).apply {
                    with(TextEditDialogFragment()) {
                        listener = ProfileNameListener(this@apply)
                        // Showing the dialog through the child fragment manager ties it to this
                        // fragment.
                        show(this@apply.childFragmentManager, null)
                    }
                }
            }

            9 -> {
                (owner as ProfilesRecyclerViewAdapter).let {
                    // Uses the same tag pattern as id 0, with an Ntrips item and the adapter's
                    // clickListener.
                    val device = view.tag
                    (device as Ntrips).apply {
                        it.clickListener?.onItemClick(this)
                    }
                }
            }

            else -> {
                (owner as ReceiverFragment).apply {
                    findNavController().navigate(R.id.action_nav_receiver_to_nav_bluetooth, null)
                }
            }
        }
    }

}
