package receiver

import app.observers.ReceiverListener

/**
 * The GNSS receiver that gets the correction data; statuses go to listener.
 */
abstract class ReceiverBase : ReceiverStarter {
    @JvmField
    var deviceAddress: String = ""
    @JvmField
    var listener: ReceiverListener? = null

    abstract fun write(data: ByteArray)

    abstract fun close()
}
