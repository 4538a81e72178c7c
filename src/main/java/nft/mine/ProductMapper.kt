/*
 * Maps product, notice and profile responses into card and list state, and stores the profile into
 * DataProvider.userInfo. productItem pairs the badge from sellStatusBadge with the value from
 * sellCountdownMillis. Both use the same six-hour threshold, so a waiting item near its start gets
 * countdown text and a countdown value together. Entity times are treated as seconds and converted
 * to milliseconds.
 */
package nft.mine

import android.graphics.drawable.Drawable
import app.common.ResUtils
import app.common.TimeUtils
import app.upgrade.AppCardItem
import app.upgrade.NoticeItem
import app.upgrade.UpgradeState
import com.google.gson.reflect.TypeToken
import com.dallelix.ceres.data.mmkv.DataProvider
import com.dallelix.ceres.data.utils.fromJsonIgnoreException
import com.dallelix.ceres.http.enum_.DigitalSaleStatus
import com.dallelix.ceres.http.enum_.SellStatus
import com.dallelix.ceres.http.response.DetailsEntity
import com.dallelix.ceres.http.response.MainListEntity
import com.dallelix.ceres.http.response.MineEntity
import com.dallelix.ceres.http.response.NoticeData
import com.dallelix.ceres.http.response.NoticeResponse
import com.zallenex.nft.R
import v5.PageData
import comparators.NoMoreModel
import v5.orFalse
import v5.orZero

object ProductMapper {

// 待售状态下，距开售不足6小时时返回剩余毫秒数
fun sellCountdownMillis(status: Int?, startTime: Int?, currentTime: Int): Long? {
    if (status != DigitalSaleStatus.WAIT.status) {
        return null
    }
    if (startTime != null) {
        // Seconds are widened to Long before multiplying so large timestamps don't overflow Int;
        // start 1000 and now 900 give 100000 ms.
        val countdownMs = startTime * 1000L - currentTime * 1000L
        // 21600000 ms is six hours; a start already passed gives a negative value, which is still
        // returned.
        if (countdownMs < 21600000L) {
            return countdownMs
        }
    }
    return null
}

fun productItem(mine: DetailsEntity): AppCardItem {
    val status = sellStatusBadge(mine.status.orZero(), mine.sellingStartTime.orZero(), mine.currentTime.orZero())
    // status is passed without orZero here, so a null status never matches WAIT and gives no
    // countdown.
    val countdownTimeMs = sellCountdownMillis(mine.status, mine.sellingStartTime.orZero(), mine.currentTime.orZero())
    return AppCardItem(
        mine.id,
        mine.thumbnail,
        mine.title,
        mine.priceFormat?.let { it + mine.priceUnits },
        "${mine.count}份",
        mine.publisherLogo,
        "${ResUtils.string(R.string.author)}: ${mine.producer}",
        status,
        countdownTimeMs
    )
}

fun toProductList(main: MainListEntity?): UpgradeState {
    val list = main?.data?.map(::productItem)
    // a partial page is the last one: it gets a trailing NoMoreModel ("no more") item
    val hasMore = !list.isNullOrEmpty() && list.size >= (main?.pageSize ?: 0)
    // A null pageSize counts as 0, so any non-empty list counts as full; an empty or null list
    // yields only the NoMoreModel.
    return UpgradeState(item = PageData(if (hasMore) list else list.orEmpty() + NoMoreModel(), false, hasMore))
}

fun toNoticeList(content: NoticeResponse?): UpgradeState =
    UpgradeState(
        items = content?.data?.map { data ->
            val title = data.title?.let { "$it " }
            // A notice without a title gets null text even if its content parses; otherwise the
            // text is the title, a space, then the joined content.
            NoticeItem(
                title?.let { it + noticeContent(data).orEmpty() },
                data.url,
                data.title
            )
        }
    )

// 公告内容为JSON字符串数组，以空格拼接
fun noticeContent(data: NoticeData): String? =
    fromJsonIgnoreException<List<String>>(data.content, object : TypeToken<List<String>>() {}.type)
        ?.joinToString(" ")

// 保存个人信息
fun saveUserInfo(user: MineEntity?) {
    DataProvider.userInfo.apply {
        userId = user?.id.toString()
        username = user?.nick
        avatar = user?.picture
        mobile = user?.username
        // Counted as real-name only when verificationResult is "0"; a null user gives false.
        isRealName = user?.verificationResult == "0"
        realName = user?.realName
        idCard = user?.idCard
        // True only when addressWhole is non-empty; a missing user, address or field gives false
        // through orFalse.
        hasShippingAddress = user?.deliveryAddress?.addressWhole?.run { length > 0 }.orFalse()
    }
}

// 售卖状态对应的文案、颜色和图标
fun sellStatusBadge(status: Int, startTime: Int, currentTime: Int): Triple<String, Int, Drawable>? =
    when (status) {
        SellStatus.OVER.status -> Triple(
            ResUtils.string(R.string.digital_sell_stop),
            ResUtils.color(R.color.color_BFBFC3),
            ResUtils.drawable(R.mipmap.ic_sale_over)
        )
        SellStatus.SELLING.status -> Triple(
            ResUtils.string(R.string.digital_selling),
            ResUtils.color(R.color.color_FF80E1),
            ResUtils.drawable(R.mipmap.ic_sale_ing)
        )
        // Only the waiting badge depends on time; any status not listed gets no badge.
        SellStatus.WAIT.status -> Triple(
            sellTimeText(startTime.orZero(), currentTime),
            ResUtils.color(R.color.color_81c673),
            ResUtils.drawable(R.mipmap.ic_sale_wait)
        )
        else -> null
    }

// 距开售不足6小时显示倒计时，否则显示开售时间
fun sellTimeText(startTime: Int, currentTime: Int): String {
    val startMs = startTime * 1000L
    val countdownMs = startMs - currentTime * 1000L
    // A start one hour ahead shows a countdown of 3600000 ms; seven hours ahead shows the
    // formatted start date-time instead.
    return if (countdownMs < 21600000L) {
        ResUtils.format(R.string.digital_sell_count_down, TimeUtils.formatCountdown(countdownMs))
    } else {
        ResUtils.format(R.string.digital_sell_time, TimeUtils.formatDateTime(startMs))
    }
}
}
