/*
 * Named NTRIP connection profiles, each keyed by a generated ntripId.
 */
package app.settings

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index on name permits only one row for each name.
 */
@Entity(indices = [Index(value = ["name"], unique = true)])
data class Ntrips(
    @PrimaryKey(autoGenerate = true)
    @JvmField
    val ntripId: Long = 0L,
    @JvmField
    val name: String = "",
    @JvmField
    val embeddedNtrip: EmbeddedNtrip
)
