/*
 * Connection fields that NtripSettings and Ntrips both hold; the strings default to empty, and
 * port stays null until it is set.
 */
package app.settings

import androidx.room.Entity

@Entity
data class EmbeddedNtrip(
    @JvmField
    val host: String = "",
    @JvmField
    val port: Int? = null,
    @JvmField
    val mountPoint: String = "",
    @JvmField
    val userName: String = "",
    @JvmField
    val password: String = ""
)
