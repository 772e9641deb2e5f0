/*
 * Looks up an NTRIP profile by name on Dispatchers.IO and returns the DAO's result unchanged;
 * findProfileByName in AppDataViewModel creates and awaits it.
 */
package app.viewmodel

import app.settings.Ntrips
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NtripsByNameLambda(
    private val viewModel: AppDataViewModel,
    private val name: String,
) {
    suspend operator fun invoke(): Ntrips? {
        return withContext(Dispatchers.IO) {
            val ntrips = viewModel.repository.database.ntripDao().findByName(name)
            return@withContext ntrips
        }
    }
}
