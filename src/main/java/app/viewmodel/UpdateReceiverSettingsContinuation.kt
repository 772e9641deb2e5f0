/*
 * Writes a ReceiverSettings row through its DAO's update on the IO dispatcher. The caller suspends
 * until the write ends and gets no result back.
 */
package app.viewmodel

import app.repository.AppDataRepository
import app.settings.ReceiverSettings
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

internal suspend fun updateReceiverSettings(repository: AppDataRepository, receiverSettings: ReceiverSettings) {
  withContext(Dispatchers.IO, {
    val intValue = repository.database.receiverSettingsDao().update(receiverSettings)
    "Update ReceiverSettings count=$intValue"
  })
}
