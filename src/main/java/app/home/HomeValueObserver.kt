package app.home

import androidx.lifecycle.Observer
import app.settings.ReceiverSettings
import net.zalvifen.ntripclient.R
import net.zalvifen.ntripclient.ui.home.HomeFragment
import java.util.Locale

/**
 * Shows one value on the home screen, chosen by kind: 0 a refresh of the phone position, 1 the
 * receiver settings as the receiver type, any other kind the connect button's enabled flag.
 */
class HomeValueObserver(private val fragment: HomeFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val binding = fragment.binding ?: return
        when (kind) {
            // Kind 0 ignores value and reads the position from mainViewModel instead.
            0 -> with(fragment.mainViewModel) {
                // altitudeValue and speedValue hold the latitude and longitude (see MainActivity).
                val lat = altitudeValue
                val lon = speedValue
                // Both values must be set. For example, 35.6812345 and 139.7671234 are shown with
                // seven decimals each, in the device locale's number format.
                binding.coordinate.text = if (lat == null || lon == null) fragment.getString(R.string.no_gps)
                    else String.format(Locale.getDefault(), "%.7f, %.7f", lat, lon)
            }

            // A null settings value leaves the receiver type text as it was.
            1 -> (value as ReceiverSettings?)?.let {
                // Type 0 is the phone's own receiver; any other type is a Bluetooth receiver.
                binding.receiverType.setText(if (it.receiverType == 0) R.string.receiver_internal else R.string.receiver_bluetooth)
            }

            else -> binding.primaryControl.isEnabled = value == true
        }
    }
}
