package receiver

import net.zalvifen.ntripclient.MainActivity

/**
 * The phone's own GNSS receiver (receiver type 0): there is no link to open and it takes no
 * correction data.
 */
class InternalReceiver : ReceiverBase() {
    override fun start(activity: MainActivity) {
        // It reports connected at once, so this receiver is shown as a live link.
        listener?.onStatusChanged(ReceiverStatus.BLUETOOTH_CONNECTED)
    }

    override fun write(data: ByteArray) {}

    override fun close() {}
}
