/*
 * An app upgrade dialog that shows the version description and downloads the APK through the
 * system DownloadManager. Tapping download enqueues the request, builds a DownloadContentObserver
 * bound to a main-looper handler and registers it on CONTENT_URI. Each change then updates the
 * progress bar through that handler. Dismissal unregisters the observer and removes the download.
 * A forced upgrade hides cancel, and because the dialog cannot be cancelled, the UI offers no way
 * to close it.
 */
package com.dallelix.ceres.download

import android.app.Dialog
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import app.common.ResUtils
import com.zallenex.nft.R
import com.dallelix.ceres.http.response.UpgradeEntity

class DownloadDialog(context: Context, val data:UpgradeEntity) : Dialog(context) {
    /**
     * Stays null until download is tapped, so cancelDownload does nothing before then.
     */
    private var downloadId: Long? = null
    private val downloadManager: DownloadManager by lazy {
        context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    }
    private var observer: DownloadContentObserver? = null

    private fun cancelDownload() {
        // DownloadManager.remove stops an unfinished download and also deletes a finished file.
        downloadId?.let {
            downloadManager.remove(it)
        }
    }

    private fun createHandler(): Handler {
        // Element 0 of the IntArray is bytes so far and element 1 is the total size; for example
        // [512000, 2048000, s] sets max to 2048000 and progress to 512000. Returning true marks
        // every message as handled.
        return Handler(Looper.getMainLooper()){
            if(it.what == 0){
                (it.obj as? IntArray) ?.apply {
                    if(this[0]>0) {
                        findViewById<ProgressBar>(R.id.progressBar).setProgress(this[0])
                    }
                    if(this[1]>0) {
                        findViewById<ProgressBar>(R.id.progressBar).max = this[1]
                    }
                }
                Log.e("cjx", "current = ${(it.obj as? IntArray)?.get(0)}, total = ${(it.obj as? IntArray)?.get(1)}")
            }
            true
        }
    }

    private fun download(url: String) {
        val request = DownloadManager.Request(Uri.parse(url)).apply {
            // Mobile networks and Wi-Fi are allowed, and roaming is excluded below.
            setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            setTitle(ResUtils.getString2(R.string.app_update_title))
            setAllowedOverRoaming(false)
            setMimeType(DOWNLOAD_MIME_TYPE)
            setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS,"ceres.apk")
        }
        downloadId = downloadManager.enqueue(request)
        // enqueue returns a non-null Long id, so the assertion holds; the observer must exist
        // before register can attach it.
        observer = DownloadContentObserver(createHandler(), downloadManager, downloadId!!)
        register()
    }

    private fun initView() {
        findViewById<TextView>(R.id.textMessage).text = data.versionDesc
        findViewById<TextView>(R.id.textCancel).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.textDownload).setOnClickListener {
            // Without a URL there is nothing to download. Disabling the button stops a second tap
            // from enqueuing a duplicate.
            download(data.downloadUrl ?: return@setOnClickListener)
            findViewById<TextView>(R.id.textDownload).isEnabled = false
        }
        // Runs on every dismissal, whether from the cancel button or not.
        setOnDismissListener {
            unregister()
            cancelDownload()
        }
        findViewById<TextView>(R.id.textCancel).visibility = if (data.forceUpgrade) View.GONE else View.VISIBLE
        // Back presses and outside taps cannot close the dialog, so only the cancel button
        // dismisses it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    private fun register() {
        observer?.let {
            // notifyForDescendants is true, so changes to individual download rows under this URI
            // also trigger onChange.
            context.contentResolver.registerContentObserver(CONTENT_URI, true, it)
        }
    }

    private fun unregister() {
        observer?.let {
            context.contentResolver.unregisterContentObserver(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView must run after setContentView, because findViewById needs the inflated layout.
        setContentView(R.layout.dialog_download_view)
        initView()
    }
}
