/*
 * Room entity holding a baud rate, 0 by default, under a generated id.
 */
package app.settings

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class InternalSettings(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0L,
    val baudRate: Int = 0
)
