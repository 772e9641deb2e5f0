package app.settings

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Both save options are Int columns defaulting to 0, not Booleans.
 */
@Entity
data class LogSettings(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0L,

    val saveGpsData: Int = 0,
    val saveNtripData: Int = 0
)
