package app.viewmodel

import app.repository.AppDataRepository
import app.settings.MountPoints
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

/**
 * Inserts the whole list in one DAO call on the IO dispatcher, then logs what insertAll returned.
 */
internal suspend fun insertMountPoints(repository: AppDataRepository, mountPointList: List<MountPoints>) {
  withContext(Dispatchers.IO, {
    val inserted = repository.database.mountPointDao().insertAll(mountPointList)
    "Insert mountPointList count=$inserted"
  })
}
