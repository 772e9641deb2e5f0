package app.observers

import net.zalvifen.ntripclient.MainActivity
import receiver.ReceiverStatus
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Takes the receiver's reports: its status goes to the main view model, and what it sends back
 * is appended to the day's file under GPS when "save GPS data" is on.
 */
class ReceiverListener(val activity: MainActivity) {
    /**
     * SerialReceiver calls this from its worker thread, which is why the status is posted with
     * postValue rather than set.
     */
    fun onStatusChanged(status: ReceiverStatus) {
        // Counts the reconnect attempts shown with the reconnecting text.
        if (status == ReceiverStatus.BLUETOOTH_RECONNECTING) activity.mainViewModel.receiverReconnectCount++
        activity.mainViewModel.receiverStatus.postValue(status)
    }

    fun onDataReceived(data: ByteArray) {
        // Only the value 1 turns saving on; settings that are not yet loaded save nothing.
        if (activity.appDataViewModel.logSettings.value?.saveGpsData == 1) {
            // The file is named after the local date when the data arrives, so data after midnight
            // starts a new file. Each chunk is appended.
            File(
                activity.getExternalFilesDir("/GPS"),
                "${SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(System.currentTimeMillis())}.dat"
            ).appendBytes(data)
        }
    }
}
