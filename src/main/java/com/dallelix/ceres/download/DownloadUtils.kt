/*
 * Shared constants for the download dialog and a single call that builds and shows it.
 */
package com.dallelix.ceres.download

import android.content.Context
import android.net.Uri
import com.dallelix.ceres.http.response.UpgradeEntity

const val DOWNLOAD_MIME_TYPE = "application/vnd.android.package-archive"
val CONTENT_URI = Uri.parse("content://downloads/my_downloads")!!
fun showUpgradeDialog(context: Context, data: UpgradeEntity) {
    DownloadDialog(context, data).show()
}
