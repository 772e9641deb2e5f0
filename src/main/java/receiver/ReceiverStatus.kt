package receiver

/**
 * State of the GNSS receiver link, shown with the bluetooth_* status texts.
 */
enum class ReceiverStatus {
    /**
     * The internal receiver uses these too, and it only ever reports BLUETOOTH_CONNECTED.
     */
    BLUETOOTH_CONNECTING, BLUETOOTH_RECONNECTING, BLUETOOTH_CONNECTED, BLUETOOTH_DISCONNECTED, BLUETOOTH_NOT_SELECTED, BLUETOOTH_CONNECT_FAILED, BLUETOOTH_SOCKET_ERROR
}
