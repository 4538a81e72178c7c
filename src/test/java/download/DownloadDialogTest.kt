/*
 * Drives the upgrade dialog that MainActivity shows at start. The fake API server is given a newer
 * version: code 2, name 1.1.0, a description and a force flag. The helper then starts MainActivity
 * and waits until the latest dialog is a DownloadDialog. Tests read that dialog's views, click
 * download and inspect the requests recorded by Robolectric's DownloadManager shadow.
 */
package download

import android.app.DownloadManager
import android.view.View
import android.widget.TextView
import apiserver.ApiServer
import com.dallelix.ceres.download.DownloadDialog
import com.dallelix.ceres.http.response.UpgradeEntity
import com.dallelix.ceres.main.activity.MainActivity
import com.zallenex.nft.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import support.ApiServerRule

@RunWith(RobolectricTestRunner::class)
class DownloadDialogTest {

    @get:Rule
    val api = ApiServerRule()

    private fun upgradeDialogOnHome(force: Boolean): DownloadDialog {
        api.server.version = ApiServer.Version(2, "1.1.0", "新增藏品转赠", force)
        api.started { Robolectric.buildActivity(MainActivity::class.java).setup() }
        api.idle { ShadowDialog.getLatestDialog() is DownloadDialog }
        return ShadowDialog.getLatestDialog() as DownloadDialog
    }

    @Test
    fun aNewerVersionShowsItsTextAndDownloadsTheServersApk() {
        val dialog = upgradeDialogOnHome(force = false)
        assertEquals("新增藏品转赠", dialog.findViewById<TextView>(R.id.textMessage).text.toString())
        assertEquals(View.VISIBLE, dialog.findViewById<TextView>(R.id.textCancel).visibility)

        dialog.findViewById<TextView>(R.id.textDownload).performClick()
        val manager = dialog.context.getSystemService(DownloadManager::class.java)
        val request = shadowOf(manager).getRequest(0)
        // The request URI is the server's base URL followed by download/app-<versionName>.apk, so
        // version 1.1.0 gives download/app-1.1.0.apk.
        assertEquals("${api.server.baseUrl}download/app-1.1.0.apk", shadowOf(request).uri.toString())
        // Masking with NETWORK_WIFI checks only that the Wi-Fi bit is among the allowed network
        // types. Other bits may be set as well.
        assertEquals(DownloadManager.Request.NETWORK_WIFI, shadowOf(request).allowedNetworkTypes and DownloadManager.Request.NETWORK_WIFI)
    }

    @Test
    fun anUpgradeWithoutADownloadAddressStartsNoDownload() {
        val shown = upgradeDialogOnHome(force = false)
        // Copies the shown dialog's data field by field, passing null as the fifth argument and
        // false after it. A second dialog is built from that copy and shown.
        val data = with(shown.data) { UpgradeEntity(id, versionCode, versionName, iosDownloadUrl, null, false, versionDesc, gmtCreated) }
        val dialog = DownloadDialog(shown.context, data).apply { show() }
        dialog.findViewById<TextView>(R.id.textDownload).performClick()
        // A request count of 0 means the click on download enqueued nothing with DownloadManager.
        assertEquals(0, shadowOf(dialog.context.getSystemService(DownloadManager::class.java)).requestCount)
    }

    @Test
    fun aForcedUpgradeHidesCancel() {
        val dialog = upgradeDialogOnHome(force = true)
        assertEquals(View.GONE, dialog.findViewById<TextView>(R.id.textCancel).visibility)
    }
}
