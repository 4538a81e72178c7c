/*
 * Derives the purchase button state for a goods item from its sell status, timestamps and the
 * user's purchase status, and returns it as one DigitalItem. Only toGoodsButtonState computes
 * anything. The rest of the object holds a status, key and label that callers set and read, and
 * the button logic never touches them.
 */
package app.goods

import app.common.TimeUtils
import app.digital.model.DigitalItem
import com.dallelix.ceres.http.enum_.SellStatus
import com.dallelix.ceres.http.response.DetailsEntity
import com.dallelix.ceres.http.response.NftGoodsStatusEntity
import com.zallenex.nft.R
import app.util.BoolUtils
import java.util.concurrent.TimeUnit

/**
 * 及体数据状态转换管理
 */
object GoodsStateHolder {
    /**
     * 商品信息 / 商品状态
     */
    fun DetailsEntity?.toGoodsButtonState(goodsStatusEntity: NftGoodsStatusEntity?): DigitalItem {
        // Joins the formatted price with its unit, so "9.9" and "元" give "9.9元". If priceFormat is
        // null, the whole description is null.
        val priceDesc = this?.priceFormat?.let {
            "$it${this?.priceUnits}"
        }

        // By default the button reads 购买 with no background, message, countdown or toast type.
        // Each status branch overrides only what it needs.
        var tip: String? = null
        var countDown: Long? = null
        var msg: String? = null
        var res: Int? = null
        var btn: String? = "购买"
        var popTip: Int? = null
        var orderId: String? = null
        val status = this?.status
        when {
            // Not yet on sale: the button text is hidden and the hint reads 即将开售.
            status == SellStatus.WAIT.status -> {
                tip = "即将开售"
                res = R.drawable.bg_4df8fe18_4d9aed38_round_22
                btn = null

                // Both timestamps are multiplied by 1000 so they can be compared with TimeUnit
                // milliseconds.
                val startMills = BoolUtils.orZero(this?.sellingStartTime) * 1000
                val endMills = BoolUtils.orZero(this?.currentTime) * 1000

                // If the start time is not after the current time, neither msg nor countDown is
                // set.
                if (startMills > endMills) {
                    // 开售时间超过6小时直接显示开售时间，否则显示倒计时
                    if ((startMills - endMills) > TimeUnit.DAYS.toMillis(1) / 4L) {
                        // A gap above one day divided by four (21,600,000 ms) shows the start
                        // date. A gap of exactly that length gets the countdown.
                        msg =
                            TimeUtils.instance.formatShortDate(startMills)
                    } else {
                        // For example, a gap of 90,000 ms gives countDown 90000, and the message
                        // formats 90 seconds.
                        countDown = startMills - endMills
                        msg = TimeUtils.instance.formatDuration(countDown / 1000)
                    }
                }
            }

            status == SellStatus.SELLING.status -> {
                // On sale: with no status entity, or when buying is allowed, the button keeps 购买
                // with toast type 1.
                if (goodsStatusEntity == null) {
                    popTip = 1
                } else if (BoolUtils.orFalse(goodsStatusEntity.buyAllowed)) {
                    popTip = 1
                } else if (!goodsStatusEntity.orderSn.isNullOrEmpty()) {
                    // An existing order number switches the button to viewing that order and
                    // carries the order id, with toast type 2.
                    btn = "查看订单"
                    orderId = goodsStatusEntity.orderSn
                    popTip = 2
                } else {
                    // Buying is not allowed and no order exists, so the button shows the purchase
                    // limit text on the same background as the waiting state.
                    res = R.drawable.bg_4df8fe18_4d9aed38_round_22
                    btn = "已达购买上限"
                }
            }

            // Sold out uses the same background resource as the waiting and limit cases.
            status == SellStatus.OVER.status -> {
                btn = "已售罄"
                res = R.drawable.bg_4df8fe18_4d9aed38_round_22
            }

            else -> btn = null
        }

        // The hint is passed as orderInfo and the background as buyBtnBg. realAssets comes
        // straight from the entity.
        return DigitalItem(
            priceDesc = priceDesc,
            btn = btn,
            msg = msg,
            countDown = countDown,
            orderInfo = tip,
            buyBtnBg = res,
            btnToastType = popTip,
            orderId = orderId,
            realAssets = this?.realAssets,
        )
    }

    /**
     * These values live on the singleton for the whole process. They start at 0 and null until a
     * setter runs.
     */
    private var cachedStatus: Int = 0
    private var cachedKey: String? = null
    private var cachedLabel: String? = null

    fun getCachedStatus(): Int = cachedStatus

    fun getCachedKey(): String? = cachedKey

    fun getCachedLabel(): String? = cachedLabel

    // 缓存状态和key 和 label
    fun setCachedStatus(status: Int) {
        cachedStatus = status
    }

    fun setCachedKey(key: String?) {
        cachedKey = key
    }

    fun setCachedLabel(label: String?) {
        cachedLabel = label
    }
}
