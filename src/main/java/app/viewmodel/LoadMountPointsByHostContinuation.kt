package app.viewmodel

import h4.AppDataRepository
import kotlinx.coroutines.withContext
import w3.j0_2

/**
 * Runs the host lookup on j0_2.a and returns the DAO's string list unchanged.
 */
internal suspend fun loadMountPointByHost(repository: AppDataRepository, host: String): List<String> {
  return withContext(j0_2.a, { repository.database.mountPointDao().mountPointsByHost(host) })
}
