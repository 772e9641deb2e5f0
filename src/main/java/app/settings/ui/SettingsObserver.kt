/*
 * Updates one settings screen from an observed value, with kind choosing both the fragment type
 * and the value type. NTRIP fills the connection fields and hides each empty one. PROFILE hands
 * the list to the adapter. RECEIVER shows the device name and reconnect flag. Any other kind
 * treats the value as a loading flag that enables or disables the screen's controls. The fragment
 * is cast according to kind, so the two must match when the observer is created.
 */
package app.settings.ui

import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.settings.BluetoothSettings
import app.settings.NtripSettings
import app.settings.Ntrips
import app.units.UnitFormatter.Companion.format
import net.zalvifen.ntripclient.R
import net.zalvifen.ntripclient.ui.settings.NtripFragment
import net.zalvifen.ntripclient.ui.settings.ProfilesFragment
import net.zalvifen.ntripclient.ui.settings.ReceiverFragment
import net.zalvifen.ntripclient.ui.settings.SettingsFragment

internal class SettingsObserver(
  private val fragment: Fragment,
  private val kind: Int
) : Observer<Any?> {
  override fun onChanged(value: Any?) {
    when (kind) {
      NTRIP -> with(fragment as NtripFragment) {
        val ntripSettings = value as NtripSettings?
        if (ntripSettings != null) {
          binding.hostText.text = ntripSettings.embeddedNtrip.host
          binding.hostText.visibility = if (ntripSettings.embeddedNtrip.host.isEmpty()) GONE else VISIBLE
          // A null port shows empty text and is hidden; port 0 still shows as "0".
          binding.portText.text = ntripSettings.embeddedNtrip.port?.toString() ?: ""
          binding.portText.visibility = if (ntripSettings.embeddedNtrip.port == null) GONE else VISIBLE
          binding.mountPointText.text = ntripSettings.embeddedNtrip.mountPoint
          binding.mountPointText.visibility = if (ntripSettings.embeddedNtrip.mountPoint.isEmpty()) GONE else VISIBLE
          binding.userNameText.text = ntripSettings.embeddedNtrip.userName
          binding.userNameText.visibility = if (ntripSettings.embeddedNtrip.userName.isEmpty()) GONE else VISIBLE
          // The password itself is never shown; any non-empty value appears as six asterisks.
          binding.passwordText.text = if (ntripSettings.embeddedNtrip.password.isEmpty()) "" else "******"
          binding.passwordText.visibility = if (ntripSettings.embeddedNtrip.password.isEmpty()) GONE else VISIBLE
          // Methods 0 and 1 get fixed labels; any other value, such as 2, shows the stored
          // latitude and longitude formatted for the current context.
          binding.methodText.text =
            when (ntripSettings.method) {
              0    -> getString(R.string.terminal_location)
              1    -> getString(R.string.external)
              else ->
                requireActivity()
                  .getString(
                    R.string.manual_lat_lng,
                    ntripSettings.embeddedLocation.latitude.format(requireContext()),
                    ntripSettings.embeddedLocation.longitude.format(requireContext())
                    )
            }
          // Only a sendGga of 1 checks the box; any other value unchecks it.
          binding.sendGgaCheck.isChecked = ntripSettings.sendGga == 1
        }
      }

      PROFILE -> with(fragment as ProfilesFragment) {
        @Suppress("UNCHECKED_CAST")
        val profiles = value as List<Ntrips>
        profiles.toString()
        (binding.list.adapter as ProfilesRecyclerViewAdapter).also {
          // The whole list is replaced, and every row is rebound.
          it.profiles = profiles
          it.notifyDataSetChanged()
        }
      }

      RECEIVER        -> with(fragment as ReceiverFragment) {
        val bluetoothSettings = value as BluetoothSettings?
        if (bluetoothSettings != null) {
          // An empty device name leaves the text and its visibility untouched, so a name shown
          // earlier stays visible.
          if (bluetoothSettings.deviceName.isNotEmpty()) {
            binding.deviceNameText.text = bluetoothSettings.deviceName
            binding.deviceNameText.visibility = VISIBLE
          }
          binding.autoReconnectCheck.isChecked = bluetoothSettings.autoReconnection == 1
        }
      }

      else            -> with(fragment as SettingsFragment) {
        @Suppress("UNCHECKED_CAST")
        val loading = value as Boolean?
        if (loading != null) {
          // Only direct children of footer and body are toggled; nested views keep their own
          // enabled state.
          binding!!.footer.isEnabled = !loading
          binding!!.footer.children.forEach { it.isEnabled = !loading }
          binding!!.body.isEnabled = !loading
          binding!!.body.children.forEach { it.isEnabled = !loading }
        }
      }
    }
  }

  /**
   * These are the kind values for the constructor; any other number selects the loading-flag
   * branch.
   */
  companion object {
    const val NTRIP     = 0
    const val PROFILE   = 1
    const val RECEIVER  = 2
  }
}
