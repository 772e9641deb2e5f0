package app.viewmodel

import h4.AppDataRepository
import app.settings.ReceiverSettings
import kotlinx.coroutines.withContext
import w3.j0_2
import y2.e_2

/**
 * Updates the stored receiver settings off the caller's context and logs the DAO's returned count.
 */
internal suspend fun updateReceiverSettings(repository: AppDataRepository, receiverSettings: ReceiverSettings) {
  withContext(j0_2.a, {
    val intValue = repository.database.receiverSettingsDao().update(receiverSettings)
    e_2.U0("Update ReceiverSettings count=", intValue)
  })
}
