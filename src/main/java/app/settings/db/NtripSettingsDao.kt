package app.settings.db

import androidx.lifecycle.LiveData
import app.settings.NtripSettings

/**
 * Implemented by NtripSettingsDaoImpl; both members work on the single row with id 1.
 */
interface NtripSettingsDao {
    fun observe(): LiveData<NtripSettings>
    /**
     * This suspends, so call it from a coroutine; it changes only the row with id 1.
     */
    suspend fun update(ntripSettings: NtripSettings): Int
}
