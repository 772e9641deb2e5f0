/*
 * Confirm-dialog listener: when the user confirms, it launches a coroutine in the fragment's
 * appDataViewModel scope that deletes the given Ntrips entry through DeleteNtripLambda.
 */
package net.zalvifen.ntripclient.ui.settings

import androidx.lifecycle.viewModelScope
import app.ui2.SimpleConfirmDialogFragment
import kotlinx.coroutines.launch
import app.settings.Ntrips
import app.viewmodel.DeleteNtripLambda

class NtripsCallback(private val fragment: ProfilesFragment, private val ntrips: Ntrips)
    : SimpleConfirmDialogFragment.ConfirmListener {

    override fun onConfirm() {
        fragment.appDataViewModel.viewModelScope.launch(
            block = { DeleteNtripLambda(fragment.appDataViewModel, ntrips)() }
        )
    }
}
