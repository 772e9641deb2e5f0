/*
 * Runs an NTRIP client over a plain socket. connect() starts a ConnectionThread that reads config,
 * sends an HTTP/1.0 GET for the mount point (with Basic auth when a user name is set), then reads
 * the reply in chunks. A chunk with "200 OK" either starts collecting a source table into buffer
 * or reports CONNECTED. Later chunks are either appended to that table or passed on raw as
 * correction data. The caller's thread and the connection thread share socket, output and buffer:
 * disconnect() interrupts the thread and closes the socket, and sendGga writes to output while the
 * thread has it open.
 */
package ntrip

import android.util.Base64
import android.util.Log
import app.settings.EmbeddedNtrip
import app.settings.NtripSettings
import java.io.IOException
import java.io.OutputStream
import java.net.ConnectException
import java.net.InetSocketAddress
import java.net.Socket
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * NTRIP client implementation. It uses a socket to handle the NTRIP protocol.
 */

class NtripClient {
    /**
     * Set by connect() and cleared by disconnect(); isRunning is true only while this thread is
     * alive.
     */
    var thread: ConnectionThread? = null
    /**
     * Assigned by the connection thread once the socket connects, and closed and nulled in its
     * finally block, so sendGga writes only during a live connection.
     */
    private var output: OutputStream? = null

    /**
     * Every callback runs on the connection thread, not on the thread that called connect().
     */
    var listener: ConnectionListener? = null
    @JvmField
    var config: NtripSettings? = null

    private var socket: Socket? = null
    /**
     * Non-empty only while a source table is being collected; each "200 OK" chunk clears it first.
     */
    val buffer = StringBuilder()

    val isRunning: Boolean get() = thread?.isAlive == true

    interface ConnectionListener {
        fun onStateChanged(state: ConnectionState)

        fun onDataReceived(receivedData: ByteArray)

        fun onSourceTable(sourceTable: List<String>)
    }

    fun disconnect() {
        // Interrupted first, so the thread takes the socket closing below as a disconnect, not an error.
        thread?.interrupt()
        try {
            // Closing the socket makes a read blocked in the thread throw SocketException, which
            // is not reported because the thread is already interrupted.
            socket?.use { socket ->
                socket.getInputStream()?.close()
                socket.close()
            }
            socket = null
        } catch (e: Exception) {
            Log.w("CorrectionClient", e.message)
        }
        if (thread != null) thread!!.interrupt()
        thread = null
    }

    /**
     * Starts a new connection thread that reads the settings in config.
     */
    fun connect() {
        // run() returns at once, with no state callback, when config is null.
        thread = ConnectionThread().also { it.start() }
    }

    /**
     * Sends a GGA sentence on the open connection; nothing is sent while not connected.
     */
    fun sendGga(gga: String) {
        try {
            // The string is written exactly as given, with no line ending added; when output is
            // null, nothing is written.
            output?.write(gga.toByteArray(Charsets.UTF_8))
        } catch (e: IOException) {
            Log.w("CorrectionClient", "sendGga: " + e.message)
        }
    }

    inner class ConnectionThread : Thread() {
        override fun run() {
            super.run()
            val settings = config ?: return
            val embeddedNtrip: EmbeddedNtrip = settings.embeddedNtrip
            val host: String = embeddedNtrip.host
            // A missing port becomes 0.
            val port: Int = embeddedNtrip.port ?: 0
            val socketAddress = InetSocketAddress(host, port)
            try {
                // The socket is published before connecting so that disconnect() can close it
                Socket().also { socket = it }.use { socket ->
                    socket.connect(socketAddress, /*seconds*/5 * 1000)
                    if (socket.isConnected) {
                        // A read that waits 5000 ms with no data throws SocketTimeoutException,
                        // which ends the thread with TIMEOUT.
                        socket.soTimeout = /*seconds*/5 * 1000
                        output = socket.getOutputStream()
                    }

                    val mountPoint: String = embeddedNtrip.mountPoint
                    var message = "GET /$mountPoint HTTP/1.0\r\n"
                    val USER_AGENT = "NTRIP JavaNTRIPClient/20190711"
                    message += "User-Agent: $USER_AGENT\r\n"
                    message += "Accept: */*\r\n"
                    message += "Connection: close\r\n"
                    val userName = embeddedNtrip.userName
                    if (userName.isNotEmpty()) {
                        // Base64.CRLF terminates the header line
                        val base64encodedString = Base64.encodeToString(
                            "$userName:${embeddedNtrip.password}".toByteArray(Charsets.UTF_8),
                            Base64.CRLF
                        )
                        message += "Authorization: Basic $base64encodedString"
                    }
                    message += "\r\n"
                    output?.write(message.toByteArray(Charsets.UTF_8))
                    // Read the server's responses until the thread is interrupted
                    socket.getInputStream()?.use { inputStream ->
                        while (!interrupted()) {
                            var data = ByteArray(4096)
                            // Returns -1 once the server has closed the stream.
                            val bytesReceived = inputStream.read(data, 0, data.size)
                            // The caster closes the connection once the whole source table is sent.
                            if (bytesReceived < 0 && buffer.contains("ENDSOURCETABLE")) {
                                listener?.onStateChanged(ConnectionState.DISCONNECTED)
                                return
                            }
                            // At end of stream with no finished source table, bytesReceived is -1,
                            // so this throws NegativeArraySizeException, which ends the thread
                            // with SOCKET_ERROR.
                            val received = ByteArray(bytesReceived)
                            System.arraycopy(data, 0, received, 0, bytesReceived)
                            data = received
                            // Decoded only for substring checks; onDataReceived gets the raw
                            // bytes, so binary correction data is untouched.
                            val response = String(data, Charsets.UTF_8)
                            // The reply header chunk itself is never passed to onDataReceived; a
                            // header that also contains "SOURCETABLE" starts table collection
                            // instead of reporting CONNECTED.
                            if (response.contains("200 OK")) {
                                buffer.clear()
                                if (response.contains("SOURCETABLE")) {
                                    buffer.append(response)
                                } else {
                                    listener?.onStateChanged(ConnectionState.CONNECTED)
                                }
                            } else if (response.contains("Unauthorized")) {
                                listener?.onStateChanged(ConnectionState.UNAUTHORIZED)
                                // The caster closes the connection after refusing: stop here, so the
                                // refusal stays the status shown and is not retried.
                                return
                            } else {
                                // While a source table is being collected, keep appending to it
                                if (buffer.isNotEmpty()) {
                                    buffer.append(response)
                                } else {
                                    listener?.onDataReceived(data)
                                }
                            }

                            if (buffer.isNotEmpty()) {
                                if (buffer.contains("ENDSOURCETABLE")) {
                                    val sourceTableStr = buffer.toString()
                                    val sourceTableList = parseSourceTable(sourceTableStr)
                                    listener?.onSourceTable(sourceTableList)
                                }
                            }
                            // An interrupt during this 1 ms pause throws InterruptedException,
                            // which ends the thread without a state change.
                            sleep(1)
                        }
                    }
                }
            } catch (e: SocketTimeoutException) {
                Log.w("CorrectionClient", "timeoutException")
                listener?.onStateChanged(ConnectionState.TIMEOUT)
            } catch (e: ConnectException) {
                Log.w("CorrectionClient", "connectException")
                listener?.onStateChanged(ConnectionState.CONNECTION_ERROR)
            } catch (e: UnknownHostException) {
                Log.w("CorrectionClient", "otherException:" + e.printStackTrace())
                listener?.onStateChanged(ConnectionState.UNKNOWN_HOST)
            } catch (e: NegativeArraySizeException) {
                Log.w("CorrectionClient", "negativeArraySizeException")
                listener?.onStateChanged(ConnectionState.SOCKET_ERROR)
            } catch (e: SocketException) {
                Log.w("CorrectionClient", "SocketException")
                // disconnect() interrupts before closing the socket, so a close it causes is not
                // reported as an error.
                if (!isInterrupted) listener?.onStateChanged(ConnectionState.SOCKET_ERROR)
            } catch (e: InterruptedException) {
                Log.w("CorrectionClient", "InterruptedException will occur when close thread")
            } finally {
                // Closing and nulling here makes later sendGga calls do nothing.
                output?.close()
                output = null
            }
        }
    }

    companion object {
        /**
         * Extracts the mount point names from the STR lines of a source table.
         *
         * Ex:
         * STR;AAAAA
         * STR;BBBBB
         */
        private fun parseSourceTable(str: String): List<String> {
            val mountpoints: MutableList<String> = ArrayList()
            // For example, the line "STR;MP1;Town" yields "MP1"; a line starting with STR that has
            // no ";" is skipped.
            val sourceTableLines = str.split(/*delim*/"\r\n")
            for (item in sourceTableLines) {
                if (item.startsWith("STR")) {
                    val strParam = item.split(/*delim*/";")
                    if (strParam.size > 1) mountpoints.add(strParam[1])
                }
            }
            return mountpoints
        }
    }
}
