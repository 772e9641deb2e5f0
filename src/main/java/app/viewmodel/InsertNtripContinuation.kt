/*
 * Inserts one Ntrips row through the ntrip DAO on the IO dispatcher and returns the DAO's Long
 * result.
 */
package app.viewmodel

import app.repository.AppDataRepository
import app.settings.Ntrips
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

internal suspend fun insertNtrip(repository: AppDataRepository, ntrips: Ntrips): Long {
  return withContext(Dispatchers.IO, {
    val longValue = repository.database.ntripDao().insert(ntrips)
    "Insert ntrips id=$longValue"
    // This is the block's last expression, so withContext returns it to the suspended caller.
    longValue
  })
}
