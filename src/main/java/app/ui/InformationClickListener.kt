package app.ui

import android.content.Intent
import android.view.View
import androidx.navigation.fragment.findNavController
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import net.zalvifen.ntripclient.R
import net.zalvifen.ntripclient.ui.information.InformationFragment
import net.zalvifen.ntripclient.ui.log.LogFragment
import net.zalvifen.ntripclient.ui.settings.SettingsFragment

/**
 * Like ClickHandler, one listener class for several screens: id selects the branch, and owner must
 * be the matching type or the cast throws ClassCastException.
 */
class InformationClickListener(val owner: Any, val id: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Every id other than 4 and 5 takes the SettingsFragment branch, so a new id needs its own
        // branch above else.
        when (id) {
            // The underlined OSS line opens the open-source licences.
            4 -> {
                (owner as InformationFragment).apply {
                    startActivity(Intent(requireContext(), OssLicensesMenuActivity::class.java))
                }
            }

            5 -> {
                (owner as LogFragment).apply {
                    // The binding is read with !!, so a click after the fragment's view is gone
                    // throws NullPointerException.
                    val cb = binding!!.saveGpsCheckBox
                    // The GPS row toggles its box, the twin of ClickHandler id 7 for the NTRIP row.
                    cb.isChecked = !cb.isChecked
                }
            }

            else -> {
                (owner as SettingsFragment).apply {
                    // The current destination must own this action, or navigate throws
                    // IllegalArgumentException.
                    findNavController().navigate(R.id.action_nav_settings_to_nav_ntrip)
                }
            }
        }
    }
}
