package app.viewmodel

import h4.AppDataRepository
import app.settings.Ntrips
import kotlinx.coroutines.withContext
import w3.j0_2
import y2.e_2

/**
 * Returns the value the DAO insert gives back, after logging it, so callers can use it.
 */
internal suspend fun insertNtrip(repository: AppDataRepository, ntrips: Ntrips): Long {
  return withContext(j0_2.a, {
    val longValue = repository.database.ntripDao().insert(ntrips)
    e_2.U0("Insert ntrips id=", longValue)
    longValue
  })
}
