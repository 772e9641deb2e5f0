package app.settings

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index on name makes a second insert with an existing name fail unless a conflict
 * strategy says otherwise.
 */
@Entity(indices = [Index(value = ["name"], unique = true)])
data class Ntrips(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0L,
    val name: String = "",
    val embeddedNtrip: EmbeddedNtrip
)
