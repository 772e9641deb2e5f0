package app.settings

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * embeddedNtrip and embeddedLocation have no defaults, so every instance must be given both.
 */
@Entity
data class NtripSettings(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0L,

    val embeddedNtrip: EmbeddedNtrip,
    val sendGga: Int = 0,
    val method: Int = 0,
    val vrsType : Int = 0,
    val embeddedLocation: EmbeddedLocation
)
