package app.viewmodel

import h4.AppDataRepository
import app.settings.Ntrips
import kotlinx.coroutines.withContext
import w3.j0_2
import y2.e_2

/**
 * Hands the entity to the DAO update and logs the returned count; nothing is returned to callers.
 */
internal suspend fun updateNtrip(repository: AppDataRepository, ntrips: Ntrips) {
  withContext(j0_2.a, {
    val intValue = repository.database.ntripDao().update(ntrips)
    e_2.U0("Update Ntrips count=", intValue)
  })
}
