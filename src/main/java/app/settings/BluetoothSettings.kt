/*
 * Room entity for one Bluetooth device's name, address and Int autoReconnection value; a deviceId
 * of 0 lets Room assign the id on insert.
 */
package app.settings

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class BluetoothSettings(
    @PrimaryKey(autoGenerate = true)
    @JvmField
    val deviceId: Long = 0L,
    @JvmField
    val deviceName: String,
    @JvmField
    val deviceAddress: String,
    @JvmField
    var autoReconnection: Int = 0
)
