/*
 * Latitude and longitude pair, both 0.0 unless given; NtripSettings holds one.
 */
package app.settings

import androidx.room.Entity

@Entity
data class EmbeddedLocation(
    @JvmField
    val latitude: Double = 0.0,
    @JvmField
    val longitude: Double = 0.0
)
