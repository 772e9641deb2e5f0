package transform

import kotlin.math.abs
import kotlin.math.floor

/**
 * Splits decimal degrees into whole degrees and decimal minutes, as NMEA sentences print them.
 */
class CoordinateConverter {
    fun toDegreesMinutes(value: Double): DegreesMinutes {
        // The sign is split off before floor, so -33.8568 gives 33 degrees and 51.408 minutes, not
        // -34.
        val magnitude = abs(value)
        val degrees = floor(magnitude).toInt()
        // Zero counts as positive.
        return DegreesMinutes(degrees, (magnitude - degrees) * 60, value >= 0)
    }
}

/**
 * degrees and minutes are of the magnitude; positive gives the hemisphere (N/E).
 */
data class DegreesMinutes(val degrees: Int, val minutes: Double, val positive: Boolean)
