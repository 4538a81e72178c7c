/*
 * Maps pelnoVel responses into ItemInfo entries, wrapped in an ItemWrapper.
 */
package pelnovel

import app.analytics.Analytics
import app.model2.ItemInfo
import app.model2.ItemWrapper
import com.dallelix.ceres.http.response.PelnoVelData
import com.dallelix.ceres.http.response.PelnoVelEntity

object PelnoVelUtils {

/**
 * Status 2 is 已开 and 1 is 未开; any other value, including null, gives no label.
 */
fun statusLabel(status: Int?): String? =
    when (status) {
        2 -> "已开"
        1 -> "未开"
        else -> null
    }

fun PelnoVelData.toPelnoVelItem(): ItemInfo =
    ItemInfo(
        thumbnail,
        title,
        statusLabel(pelnoVelStatus),
        pelnoVelId
    )

/**
 * With a null receiver or null data, null is passed to Analytics.wrap.
 */
fun PelnoVelEntity?.toPelnoVelList(): ItemWrapper =
    ItemWrapper(
        Analytics.wrap(
            this?.data
                ?.let { list ->
                    list.map { it.toPelnoVelItem() }
                }
        )
    )
}
