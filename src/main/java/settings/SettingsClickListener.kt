package settings

import android.view.View
import androidx.navigation.fragment.findNavController
import net.zalvifen.ntripclient.R
import net.zalvifen.ntripclient.ui.settings.SettingsFragment

/**
 * Opens a settings screen from its panel: id 0 the receiver settings, any other id the log
 * settings. The NTRIP panel is InformationClickListener id 7.
 */
class SettingsClickListener(val fragment: SettingsFragment, val id: Int) : View.OnClickListener {
    /**
     * Only id 0 is special: every other value, unknown ones included, opens the log settings. Both
     * actions start from nav_settings.
     */
    override fun onClick(view: View) {
        fragment.findNavController().navigate(
            if (id == 0) R.id.action_nav_settings_to_nav_receiver else R.id.action_nav_settings_to_nav_log
        )
    }
}
