package app.settings.db

import androidx.lifecycle.LiveData
import app.settings.LogSettings

/**
 * Implemented by LogSettingsDaoImpl; both members work on the single row with id 1.
 */
interface LogSettingsDao {
    fun observe(): LiveData<LogSettings>
    suspend fun update(logSettings: LogSettings): Int
}
