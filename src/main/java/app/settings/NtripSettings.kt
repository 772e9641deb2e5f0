/*
 * Room entity pairing an EmbeddedNtrip with an EmbeddedLocation and three Int options that default
 * to 0; neither object has a default, so callers must pass both.
 */
package app.settings

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class NtripSettings(
    @PrimaryKey(autoGenerate = true)
    @JvmField
    val ntripSettingsId: Long = 0L,

    @JvmField
    val embeddedNtrip: EmbeddedNtrip,
    @JvmField
    val sendGga: Int = 0,
    @JvmField
    val method: Int = 0,
    @JvmField
    val vrsType : Int = 0,
    @JvmField
    val embeddedLocation: EmbeddedLocation
)
