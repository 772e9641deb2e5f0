package app.home

import android.view.View
import androidx.lifecycle.Observer
import net.zalvifen.ntripclient.R
import net.zalvifen.ntripclient.ui.home.HomeFragment

/**
 * Shows one live value on the home screen, chosen by kind: 0 the connect flag on the connect
 * button, 1 the received byte count, any other kind the log text.
 */
class HomeLiveDataObserver(private val fragment: HomeFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Updates that arrive while the fragment has no binding are dropped.
        val binding = fragment.binding ?: return
        when (kind) {
            // While connecting or connected the button offers to disconnect.
            0 -> binding.primaryControl.setText(if (value == true) R.string.disconnect else R.string.connect)

            // A null value is shown as the text "null".
            1 -> binding.receivedCount.text = value.toString()

            else -> {
                // A value that is neither a String nor null throws ClassCastException here.
                binding.log.text = value as String?
                // Scrolls after the new text is laid out, unless the log is being touched.
                if (fragment.autoScroll) binding.touchArea.post { binding.touchArea.fullScroll(View.FOCUS_DOWN) }
            }
        }
    }
}
