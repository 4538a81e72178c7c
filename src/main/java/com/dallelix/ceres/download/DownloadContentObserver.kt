/*
 * Turns each content change notification into a progress message. onChange queries DownloadManager
 * for the single downloadId and sends the handler an IntArray holding bytes so far, total bytes
 * and status, with what set to 0.
 */
package com.dallelix.ceres.download

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.database.ContentObserver
import android.os.Handler
import android.os.Message

class DownloadContentObserver(
    private val handler: Handler,
    private val downloadManager: DownloadManager,
    private val downloadId: Long
) : ContentObserver(handler) {
    @SuppressLint("Range")
    private fun getBytesAndStatus(downloadId:Long): IntArray {
        // If no row matches, the defaults stay, and -1 fails the receiver's greater-than-zero
        // checks, so the progress bar is left unchanged.
        var bytesAndStatus= intArrayOf(-1,-1,0)
        downloadManager.query(DownloadManager.Query().setFilterById(downloadId)).use{
            if(it.moveToFirst()){
                bytesAndStatus[0] = it.getInt(it.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                bytesAndStatus[1] = it.getInt(it.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                bytesAndStatus[2] = it.getInt(it.getColumnIndex(DownloadManager.COLUMN_STATUS))
            }
        }
        return bytesAndStatus
    }
    override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)
        val bytesAndStatus = getBytesAndStatus(downloadId)
        // what 0 is the only code that DownloadDialog's handler acts on.
        Message.obtain(handler,0,bytesAndStatus).sendToTarget()
    }
}
