package app.settings

import androidx.room.Entity

/**
 * port is nullable, so an unset port stays distinct from port 0; the text fields default to empty.
 */
@Entity
data class EmbeddedNtrip(
    val host: String = "",
    val port: Int? = null,
    val mountPoint: String = "",
    val userName: String = "",
    val password: String = ""
)
