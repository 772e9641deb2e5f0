package app.settings.db

import androidx.lifecycle.LiveData
import app.settings.InternalSettings

/**
 * Implemented by InternalSettingsDaoImpl; the row with id 1 is only read.
 */
interface InternalSettingsDao {
    /**
     * Only an observable row is offered; these settings have no update here.
     */
    fun observe(): LiveData<InternalSettings>
}
