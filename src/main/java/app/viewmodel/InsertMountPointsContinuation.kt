package app.viewmodel

import h4.AppDataRepository
import app.settings.MountPoints
import kotlinx.coroutines.withContext
import w3.j0_2
import y2.e_2

/**
 * Inserts the whole list in one DAO call on the j0_2.a context, then logs what insertAll returned.
 */
internal suspend fun insertMountPoints(repository: AppDataRepository, mountPointList: List<MountPoints>) {
  withContext(j0_2.a, {
    val inserted = repository.database.mountPointDao().insertAll(mountPointList)
    e_2.U0("Insert mountPointList count=", inserted)
  })
}
