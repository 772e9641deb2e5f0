package app.settings.db

import androidx.lifecycle.LiveData
import app.settings.ReceiverSettings

/**
 * Implemented by ReceiverSettingsDao; both members work on the single row with id 1.
 */
interface ReceiverSettingsDaoContract {
    fun observeSettings(): LiveData<ReceiverSettings>
    /**
     * This suspends, so call it from a coroutine; it changes only the row with id 1.
     */
    suspend fun update(receiverSettings: ReceiverSettings): Int
}
