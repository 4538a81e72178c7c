/*
 * Turns profile, share and collection responses into display models and text, and copies strings
 * to the system clipboard. buildShareText returns either the bare description or the description
 * followed by the invitation code and both download links, with a blank line between blocks.
 * toNftList maps each record to an ItemInfo and labels the box with the formatted total count.
 */
package nft.mine

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.common.ResUtils
import com.dallelix.ceres.http.response.MineEntity
import com.dallelix.ceres.http.response.MelreNiaEntity
import com.dallelix.ceres.http.response.ShareEntity
import com.zallenex.nft.R
import model.BoxInfo
import model.ItemInfo
import model.LinkInfo
import v5.toPageData

object MineHelper {

// 暂存数据
var mine: MineEntity? = null

// 复制到粘贴板
fun copyToClipboard(context: Context, data: String) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("Label", data)
    clipboard.setPrimaryClip(clip)
}

// 拼接分享的内容
fun buildShareText(data: ShareEntity, withLinks: Boolean = false): String {
    // With withLinks, a null description drops its blank line too, so the text starts at the
    // invitation line.
    return if (withLinks) {
        (data.desc?.let { "$it\n\n" } ?: "") +
                ResUtils.string(R.string.invitation) + ": " + data.myInvitationCode + "\n\n" +
                ResUtils.format(R.string.download_url_android, data.androidDownloadUrl) + "\n\n" +
                ResUtils.format(R.string.download_url_ios, data.iosDownloadUrl)
    } else {
        // Without links, a null description yields an empty string rather than null.
        data.desc ?: ""
    }
}

/**
 * A null entity still produces a LinkInfo, with all three fields null.
 */
fun toUserCard(mine: MineEntity?): LinkInfo =
    LinkInfo(
        mine?.picture,
        mine?.nick,
        mine?.bcAddress
    )

/**
 * isFirstPage is passed through to toPageData; visible is always false here, which stops the refresh spinner.
 */
fun toNftList(box: MelreNiaEntity?, isFirstPage: Boolean): BoxInfo =
    BoxInfo(
        page = box?.data?.map { nft ->
            ItemInfo(
                id = nft.recordId,
                url = nft.url?.firstOrNull(),
                title = nft.title,
                sub = nft.producer,
                code = nft.prodCode
            )
        }.toPageData(isFirstPage),

        label = ResUtils.format(R.string.mine_nft_count, box?.totalCount),
        visible = false
    )
}
