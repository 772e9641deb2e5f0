package app.settings.db

import androidx.lifecycle.LiveData
import app.settings.BluetoothSettings

/**
 * Implemented by BluetoothSettingsDaoImpl; both members work on the single row with id 1.
 */
interface BluetoothSettingsDao {
    fun observe(): LiveData<BluetoothSettings>
    /**
     * This suspends, so it must be called from a coroutine; only the row with id 1 changes.
     */
    suspend fun update(bluetoothSettings: BluetoothSettings): Int
}
