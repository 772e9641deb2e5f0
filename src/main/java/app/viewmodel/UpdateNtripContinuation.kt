/*
 * Updates one Ntrips row through the ntrip DAO on the IO dispatcher and suspends until it ends.
 * The DAO's count is not returned.
 */
package app.viewmodel

import app.repository.AppDataRepository
import app.settings.Ntrips
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

internal suspend fun updateNtrip(repository: AppDataRepository, ntrips: Ntrips) {
  withContext(Dispatchers.IO, {
    val intValue = repository.database.ntripDao().update(ntrips)
    "Update Ntrips count=$intValue"
  })
}
