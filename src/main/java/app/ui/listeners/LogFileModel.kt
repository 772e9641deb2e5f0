package app.ui.listeners

import android.os.Environment
import android.os.StatFs
import androidx.lifecycle.ViewModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

class LogFileModel : ViewModel() {

    /**
     * Deletes files from the front one at a time. It stops below 70% usage, at the first name
     * starting with today's date, or at the first failed delete.
     */
    fun deleteOldFiles(fileList: Array<File>) {
        // File.listFiles has no order; names start with the date, so sorting puts the oldest first.
        fileList.sort()

        val stat = StatFs(Environment.getExternalStorageDirectory().path)
        val blockSize = stat.blockSizeLong
        val totalBlocks = stat.blockCountLong
        // For example, 4096-byte blocks and 1,000,000 total blocks give about 4.1 GB in total, so
        // pruning needs about 2.87 GB used.
        val availSize = stat.availableBlocksLong * blockSize
        val totalSize = totalBlocks * blockSize
        val used = totalSize - availSize

        // Only prune while at least 70% of the storage is in use
        if (used < (totalSize * 0.7).toLong()) return

        val fmt = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val today = fmt.format(System.currentTimeMillis())

        if (fileList.isEmpty()) return
        val fileName = fileList[0].name
        if (fileName.startsWith(today)) return

        if (fileList[0].delete()) {
            // Storage is measured again on each call, so pruning stops once usage falls below the
            // threshold. Recursion goes one level deeper per deleted file.
            deleteOldFiles(fileList.copyOfRange(1, fileList.size))
        }
    }

    fun trimFileList(fileList: Array<File>) {
        fileList.sort()

        val fmt = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val today = fmt.format(System.currentTimeMillis())

        if (fileList.size < 10) return

        // Delete from the front, stopping at the first file from today
        for (i in 0..fileList.size - 10) {
            val fileName = fileList[i].name
            if (fileName.startsWith(today)) return
            fileList[i].delete()
        }
    }

}
