package app.settings

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room generates the id on insert; host and mountPoint default to empty strings.
 */
@Entity
data class MountPoints(
    @PrimaryKey(autoGenerate = true)
    @JvmField
    val mountPointId: Long = 0L,
    @JvmField
    val host: String = "",
    @JvmField
    val mountPoint: String = ""
)
{
    // MountPointListener gives host and mount point only; Room numbers the row.
    constructor(host: String, mountPoint: String) : this(0L, host, mountPoint)
}

