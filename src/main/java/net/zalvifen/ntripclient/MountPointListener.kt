/*
 * Handles the user's mount-point choice from the source-table picker. It stores the chosen mount
 * point in the NTRIP settings, saves every listed mount point under the current host and schedules
 * a reconnect after one second. It always clears the client's buffer.
 */
package net.zalvifen.ntripclient

import app.ui2.ItemPickerDialogFragment
import kotlinx.coroutines.runBlocking
import app.settings.MountPoints

class MountPointListener(val activity: MainActivity, val list: List<String>): ItemPickerDialogFragment.ItemListener {
    override fun onItemSelected(selectedItem: String) {
        val viewModel= activity.appDataViewModel
        val nr=viewModel.ntripSettings.value
        val items= ArrayList<MountPoints>()
        if(nr!=null) {
            viewModel.updateNtripSettings(
                nr.copy(
                    embeddedNtrip = nr.embeddedNtrip.copy(
                        mountPoint = selectedItem
                    )
                )
            )
            for (i in list) {
                items.add(MountPoints(nr.embeddedNtrip.host, i))
            }
            // runBlocking waits on the calling thread until the insert finishes, so the reconnect
            // is scheduled only afterwards.
            runBlocking(
                block = {
                    activity.appDataViewModel.insertMountPoints(items)
                }
            )
            activity.reconnectHandler.postDelayed(activity.reconnectRunnable,1_000)
        }
        activity.ntripClient.buffer.clear()
    }

    override fun onCancel() {}
}
