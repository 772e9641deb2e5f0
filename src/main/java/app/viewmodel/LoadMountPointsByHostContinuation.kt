package app.viewmodel

import app.repository.AppDataRepository
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

/**
 * Runs the host lookup on the IO dispatcher and returns the DAO's string list unchanged.
 */
internal suspend fun loadMountPointByHost(repository: AppDataRepository, host: String): List<String> {
  return withContext(Dispatchers.IO, { repository.database.mountPointDao().findMountPoints(host) })
}
