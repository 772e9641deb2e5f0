/*
 * Links to a Bluetooth SPP receiver on one background thread. start opens an RFCOMM socket to
 * deviceAddress and reads until the link ends, passing each chunk to the listener. write sends to
 * the current socket from the caller's thread, and close stops the loop and closes the socket. A
 * status goes out as each attempt connects or fails.
 */
package receiver

import android.annotation.SuppressLint
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothSocket
import android.util.Log
import net.zalvifen.ntripclient.MainActivity
import java.io.IOException
import java.util.UUID

/**
 * Receiver on a Bluetooth serial port (SPP). Corrections are written to the socket; what the
 * receiver sends back goes to the listener. A failed or lost link is retried every 2 s while
 * auto reconnection is on.
 */
@SuppressLint("MissingPermission")
class SerialReceiver : ReceiverBase() {
    var socket: BluetoothSocket? = null
    private var thread: Thread? = null
    /**
     * Read by the worker thread and cleared by close from another thread.
     */
    @Volatile
    private var running = false

    override fun start(activity: MainActivity) {
        val device = activity.getSystemService(BluetoothManager::class.java).adapter.getRemoteDevice(deviceAddress)
        running = true
        thread = Thread {
            try {
                while (running) {
                    var connected = false
                    try {
                        // The socket is stored before connect so that close can close it, which
                        // makes a blocked connect or read throw IOException. use closes the socket
                        // when the attempt ends.
                        device.createRfcommSocketToServiceRecord(SPP_UUID).also { socket = it }.use { s ->
                            s.connect()
                            connected = true
                            listener?.onStatusChanged(ReceiverStatus.BLUETOOTH_CONNECTED)
                            val data = ByteArray(1024)
                            var count = s.inputStream.read(data)
                            while (count >= 0) {
                                // The buffer is reused, so the listener gets a copy sized to the
                                // read: a 37-byte read gives a 37-byte array.
                                listener?.onDataReceived(data.copyOf(count))
                                count = s.inputStream.read(data)
                            }
                        }
                    } catch (e: IOException) {
                        Log.w("SerialReceiver", e.message ?: "IOException")
                    }
                    // After close, no failure status is sent.
                    if (!running) break
                    listener?.onStatusChanged(if (connected) ReceiverStatus.BLUETOOTH_SOCKET_ERROR else ReceiverStatus.BLUETOOTH_CONNECT_FAILED)
                    // Only autoReconnection 1 retries. Any other value, or missing settings, ends
                    // the thread.
                    if (activity.appDataViewModel.bluetoothSettings.value?.autoReconnection != 1) break
                    Thread.sleep(2000)
                    listener?.onStatusChanged(ReceiverStatus.BLUETOOTH_RECONNECTING)
                }
            } catch (e: InterruptedException) {
                Log.w("SerialReceiver", "closed while waiting to reconnect")
            }
        }.also { it.start() }
    }

    override fun write(data: ByteArray) {
        try {
            socket?.outputStream?.write(data)
        } catch (e: IOException) {
            Log.w("SerialReceiver", e.message ?: "IOException")
        }
    }

    override fun close() {
        running = false
        thread?.interrupt()
        thread = null
        socket?.close()
        socket = null
    }

    companion object {
        /** The serial port profile's service UUID. */
        val SPP_UUID: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")
    }
}
