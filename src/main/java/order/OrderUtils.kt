/*
 * Turns order and payment responses into display values and starts WeChat payment. toOrderDisplay
 * uses statusDisplay, formatTime and payMethodName to fill an OrderModel from an OrderEntity, even
 * a null one. launchWechatPay copies server-issued signing fields into a WeChat PayReq and sends
 * it through an API bound to the current activity.
 */
package order

import app.common.ResUtils
import app.common.TimeUtils
import app.log.Logger
import app.dorvenex.model.OrderModel
import app.util.AppContextHolder
import com.dallelix.ceres.http.enum_.OrderStatus
import com.dallelix.ceres.http.response.OrderEntity
import com.dallelix.ceres.http.response.PayResultEntity
import com.dallelix.ceres.http.response.WechatPayData
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zallenex.nft.R

object OrderUtils {

/**
 * Returns the label and icon for the order's status, or null when the order or its status is null
 * or unmatched; the CREATE label comes from a string resource, while the other labels are literal.
 */
fun statusDisplay(order: OrderEntity?): Pair<String, Int>? =
    when (order?.orderStatus) {
        OrderStatus.WAIT.value -> "待支付" to R.mipmap.ic_order_wait
        OrderStatus.CREATE.value -> ResUtils.instance.getString2(R.string.order_status_create) to R.mipmap.ic_order_create
        OrderStatus.SEND.value -> "待发货" to R.mipmap.ic_order_send
        OrderStatus.COMPLETE.value -> "交易完成" to R.mipmap.ic_order_complete
        OrderStatus.CANCEL.value -> "交易取消" to R.mipmap.ic_order_cancel
        else -> null
    }

fun launchWechatPay(entity: WechatPayData) {
    val api = WXAPIFactory.createWXAPI(AppContextHolder.instance.activity, entity.appId, false)
    // The app id is registered with WeChat before the request is sent through the same api.
    api.registerApp(entity.appId)
    Logger.d(entity.appId?:"")
    val req = PayReq()
    req.appId = entity.appId
    req.partnerId = entity.partnerId
    req.prepayId = entity.prepayId
    req.packageValue = entity.packageStr
    req.nonceStr = entity.nonceStr
    req.timeStamp = entity.timestamp
    req.sign = entity.sign
    api.sendReq(req)
}



/** time 以秒为单位 */
fun formatTime(time: Long?): String? =
    if (time != null && time != 0L) TimeUtils.instance.formatFullDate(time * 1000L) else null

fun statusIcon(status: Int?): Int? =
    when (status) {
        OrderStatus.WAIT.value -> R.mipmap.ic_order_wait
        // For CREATE this returns ic_order_pay, whereas statusDisplay shows ic_order_create.
        OrderStatus.CREATE.value -> R.mipmap.ic_order_pay
        OrderStatus.SEND.value -> R.mipmap.ic_order_send
        OrderStatus.COMPLETE.value -> R.mipmap.ic_order_complete
        OrderStatus.CANCEL.value -> R.mipmap.ic_order_cancel
        else -> null
    }

fun payMethodName(method: Int?): String? =
    when (method) {
        2 -> "微信"
        1 -> "苹果支付"
        else -> null
    }

/**
 * A null receiver gives null fields except count 1; showCancelOrder is true only for WAIT, and
 * priceAmount joins priceFormat and priceUnits, so 9.9 with 元 gives 9.9元.
 */
fun OrderEntity?.toOrderDisplay(): OrderModel =
    OrderModel(
        status = statusDisplay(this),
        orderTime = formatTime(this?.orderCreateTime),
        thumbnail = this?.thumbnail,
        title = this?.title,
        publisher = this?.publisher,
        priceAmount = this?.priceFormat?.let { "$it${this?.priceUnits}" },
        count = 1,
        orderSn = this?.orderSn,
        paidMethod = payMethodName(this?.payMethod),
        bcTime = formatTime(this?.orderPayTime),
        showCancelOrder = this?.orderStatus == OrderStatus.WAIT.value
    )

/**
 * Ignores the receiver and hides both the pay and cancel buttons, leaving other fields at
 * OrderModel's defaults.
 */
fun PayResultEntity?.toPayResultDisplay(): OrderModel =
    OrderModel(
        showPayButton = false,
        showCancelOrder = false
    )
}
