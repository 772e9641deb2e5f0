/*
 * Room entity holding one receiver type Int, which can change in place because it is var.
 */
package app.settings

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ReceiverSettings(
    @PrimaryKey(autoGenerate = true)
    @JvmField
    val receiverId: Long = 0L,

    @JvmField
    var receiverType: Int = 0
)
