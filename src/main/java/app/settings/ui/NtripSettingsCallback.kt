/*
 * Receives results from an item picker and a value-edit dialog and turns each into a new settings
 * object written through the fragment's view model. Every handler copies the NtripSettings given
 * at construction, so each change is applied on top of that snapshot rather than on whatever the
 * view model holds later.
 */
package app.settings.ui

import app.settings.EmbeddedLocation
import app.settings.NtripSettings
import app.ui2.ItemPickerDialogFragment
import app.ui2.ValueEditDialogFragment
import net.zalvifen.ntripclient.R
import net.zalvifen.ntripclient.ui.settings.NtripFragment

internal class NtripSettingsCallback(
  private val fragment: NtripFragment,
  private val ntripSetting: NtripSettings,
) : ItemPickerDialogFragment.ItemListener, ValueEditDialogFragment.ValueListener {

  override fun onItemSelected(item: String) {
    // Picking the manual-input entry opens the editor with code 2 instead of storing the entry
    // text as a mount point.
    if (item == fragment.getString(R.string.manual_input))
      fragment.editSetting(2)
    else
      fragment.appDataViewModel.updateNtripSettings(
        ntripSetting.copy(embeddedNtrip = ntripSetting.embeddedNtrip.copy(mountPoint = item))
      )
  }

  /**
   * Cancelling clears the mount point and then requests the mount point list again for the same
   * host.
   */
  override fun onCancel() {
    fragment.appDataViewModel.updateNtripSettings(
      ntripSetting.copy(embeddedNtrip = ntripSetting.embeddedNtrip.copy(mountPoint = ""))
    )
    fragment.appDataViewModel.loadMountPoints(ntripSetting.embeddedNtrip.host)
  }

  /**
   * Method and coordinates are replaced together in a single update.
   */
  override fun onValueChanged(method: Int, latitude: Double, longitude: Double) {
    fragment.appDataViewModel.updateNtripSettings(
      ntripSetting.copy(
        method = method,
        embeddedLocation = EmbeddedLocation(latitude, longitude)
      )
    )
  }

}
