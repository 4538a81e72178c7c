/*
 * Downloads an archive with Aria into the cache directory, unzips it there and reports the first
 * entry's path to finish, or null on failure. Creating the object registers it with Aria so the
 * annotated callbacks reach it, and unRegister undoes that. Between start and taskComplete,
 * downloadUrl carries the URL used as the key for DataProvider.
 */
package com.dallelix.ceres.download

import android.content.Context
import android.util.Log
import com.arialyy.annotations.Download
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.common.HttpOption
import com.arialyy.aria.core.task.DownloadTask
import com.dallelix.ceres.data.mmkv.DataProvider

class CeresDownload(val context: Context ,val finish:(String?)->Unit) {
    init {
        Aria.download(this).register()
        Log.e("cjx","download register.")
    }
    private val httpOption: HttpOption by lazy {
        HttpOption()
    }

    private fun filePath(url:String): String {
        val fileName = url.substring(url.lastIndexOf('/')).apply {
            Log.e("cjx","url = $url, fileName= $this.")
        }
        return "${context.cacheDir.path}$fileName"
    }

    /**
     * Holds only the latest URL, so a second start before completion changes the key that
     * taskComplete saves under.
     */
    private var downloadUrl:String?=null
    fun start(url:String){
        Log.e("cjx","download start url = $url. path=${filePath(url)}")
        downloadUrl = url
        val taskId = Aria.download(this).load(url).setFilePath(filePath(url))
            .option(httpOption)
            .ignoreFilePathOccupy()
            .ignoreCheckPermissions()
            .resetState()
            .create()
        Log.e("cjx","start create id = $taskId. ")
    }

    @Download.onTaskComplete
    fun taskComplete(task:DownloadTask){
        Log.e("cjx","download complete. ")
        // Extracts into cacheDir, then reports the first entry's path as the resource; a failed
        // extraction saves nothing and reports null.
        if (unzipFile(task.filePath, context.cacheDir.path)) {
            // get path
            val resource = unzipPath(task.filePath, context.cacheDir.path)
            // finish receives the resource only after saveResource has been called with it.
            DataProvider.digitalData.saveResource(downloadUrl,resource).apply {
                finish.invoke(resource)
            }
        } else finish.invoke(null)
    }
    @Download.onTaskFail
    fun taskFail(task:DownloadTask){
        Log.e("cjx","download fail.")
        finish.invoke(null)
    }
    @Download.onTaskRunning
    fun taskRunning(task:DownloadTask){
        Log.e("cjx","downloading task = ${task.filePath}")
    }
    @Download.onTaskStart
    fun taskStart(task:DownloadTask){
        Log.e("cjx","task start.")
    }

    fun unRegister() {
        Log.e("cjx","download unregister.")
        Aria.download(this).unRegister()
    }
}
