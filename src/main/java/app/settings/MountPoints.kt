package app.settings

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room generates the id on insert; host and mountPoint default to empty strings.
 */
@Entity
data class MountPoints(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0L,
    val host: String = "",
    val mountPoint: String = ""
)
