/*
 * Deletes one NTRIP profile row through the view model's repository on Dispatchers.IO, so the
 * caller's thread is not blocked; invoke suspends until the delete returns.
 */
package app.viewmodel

import app.settings.Ntrips
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteNtripLambda(
    private val viewModel: AppDataViewModel,
    private val ntrips: Ntrips,
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            val count = viewModel.repository.database.ntripDao().delete(ntrips)
            // The message is built but never written anywhere.
            "Delete Ntrips count=$count"
        }
    }
}
