/*
 * Saves the current connection settings as a named profile when a name is submitted in a text
 * dialog. It first looks the name up, blocking the calling thread. If a profile with that name
 * exists, it asks before overwriting that profile's connection fields. Otherwise it inserts a new
 * profile at once.
 */
package app.settings.ui

import androidx.lifecycle.viewModelScope
import app.settings.EmbeddedNtrip
import app.settings.Ntrips
import app.ui2.ConfirmDialogFragment
import app.ui2.TextEditDialogFragment
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import net.zalvifen.ntripclient.R
import net.zalvifen.ntripclient.ui.settings.ProfilesFragment

internal class ProfileNameListener(private val fragment: ProfilesFragment) : TextEditDialogFragment.TextListener {
  override fun onTextSubmitted(text: String?) {
    // A blank name comes as null and saves nothing.
    val name = text ?: return
    // runBlocking waits for the lookup on the calling thread, so the choice between confirming and
    // inserting is made on a settled result; a null result falls through to the insert after the
    // elvis operator.
    fragment.appDataViewModel.also { viewModel ->
      runBlocking { viewModel.findProfileByName(name) }?.also { existingProfile ->
        ConfirmDialogFragment(
          message = fragment.getString(R.string.same_name),
          positiveText = fragment.getString(R.string.yes),
          negativeText = fragment.getString(2131886258)
        ).apply {
          listener = object : ConfirmDialogFragment.ChoiceListener {
            // On yes, the existing id and name are kept and only the connection fields are
            // replaced with the current settings, launched on the view model's scope. Missing
            // strings become empty text, and a missing port stays null.
            override fun onPositiveClick() {
              viewModel.viewModelScope.launch {
                viewModel.updateProfile(
                  Ntrips(
                    existingProfile.ntripId,
                    existingProfile.name,
                    EmbeddedNtrip(
                      host = viewModel.ntripSettings.value?.embeddedNtrip?.host ?: "",
                      userName =
                        viewModel.ntripSettings.value?.embeddedNtrip?.userName
                          ?: "",
                      password =
                        viewModel.ntripSettings.value?.embeddedNtrip?.password
                          ?: "",
                      port = viewModel.ntripSettings.value?.embeddedNtrip?.port,
                      mountPoint =
                        viewModel.ntripSettings.value?.embeddedNtrip?.mountPoint
                          ?: ""
                    )
                  )
                )
              }
            }

            // Declining saves nothing: the existing profile stays as it is and no second profile
            // with the same name is created.
            override fun onNegativeClick() {
            }

            // The "no" button reports a neutral click; it too leaves the profile unchanged.
            override fun onNeutralClick() {
            }
          }
        }.show(fragment.parentFragmentManager, null)
      } ?: runBlocking {
          // A new profile is passed with id 0. This insert also runs blocking, so it has finished
          // before the method returns.
          viewModel.insertProfile(
            Ntrips(
              ntripId = 0,
              name = name,
              embeddedNtrip =
                EmbeddedNtrip(
                  host = viewModel.ntripSettings.value?.embeddedNtrip?.host ?: "",
                  userName = viewModel.ntripSettings.value?.embeddedNtrip?.userName ?: "",
                  password = viewModel.ntripSettings.value?.embeddedNtrip?.password ?: "",
                  mountPoint = viewModel.ntripSettings.value?.embeddedNtrip?.mountPoint ?: "",
                  port = viewModel.ntripSettings.value?.embeddedNtrip?.port
                )
            )
          )
        }
    }
  }
}
