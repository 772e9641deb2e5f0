/*
 * Room entity with two Int values for saving GPS and NTRIP data, both 0 unless set.
 */
package app.settings

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class LogSettings(
    @PrimaryKey(autoGenerate = true)
    @JvmField
    val settingsId: Long = 0L,

    @JvmField
    val saveGpsData: Int = 0,
    @JvmField
    val saveNtripData: Int = 0
)
