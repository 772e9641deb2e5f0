/*
 * Handles the three buttons of a confirm dialog shown from HomeFragment. Positive sets the main
 * view model's loading state to the opposite of enabled. Neutral does nothing. Negative opens the
 * system details settings page for this app, which the package-scheme URI selects by package name.
 */
package app.home

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.ui2.ConfirmDialogFragment
import net.zalvifen.ntripclient.ui.home.HomeFragment

class SettingsPromptListener(private val fragment: HomeFragment, private val enabled: Boolean): ConfirmDialogFragment.ChoiceListener {
    override fun onPositiveClick() {
        fragment.mainViewModel.loadingState.value = !enabled
    }

    override fun onNeutralClick() {
    }

    override fun onNegativeClick() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val uri: Uri = Uri.fromParts("package", fragment.requireActivity().packageName, null)
        intent.data = uri
        fragment.startActivity(intent)
    }

}
