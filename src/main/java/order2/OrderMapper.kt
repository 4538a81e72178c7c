/*
 * Converts order responses from the HTTP layer into display models for an order list. toOrderList
 * walks the response's data list and maps each entry through toOrderItem. It then hands the result
 * and the clear flag to Analytics.toPageData. toOrderItem fills each item's status through
 * statusLabel. statusStyle is a richer status lookup that PresentMapper uses for present rows.
 */
package order2

import android.graphics.drawable.Drawable
import app.analytics.Analytics
import app.common.ResUtils
import com.dallelix.ceres.http.enum_.OrderStatus
import com.dallelix.ceres.http.response.OrderEntity
import com.dallelix.ceres.http.response.OrderListEntity
import com.zallenex.nft.R
import v7.OrderItem
import v7.OrderListState

object OrderMapper {

    /**
     * 订单状态
     */
    fun statusLabel(status: Int?): Pair<String, Int>? {
        // Only five status codes map to a label and a color; null or any other code yields null,
        // so callers must allow a missing label.
        return when (status) {
            OrderStatus.WAIT.value ->
                ResUtils.getString2(R.string.order_status_wait) to ResUtils.getColor(R.color.color_FD8D29)
            OrderStatus.CREATE.value ->
                ResUtils.getString2(R.string.order_status_create) to ResUtils.getColor(R.color.color_FF80E1)
            OrderStatus.SEND.value ->
                ResUtils.getString2(R.string.order_status_transportation) to ResUtils.getColor(R.color.color_5BD63D)
            OrderStatus.COMPLETE.value ->
                ResUtils.getString2(R.string.order_status_complete) to ResUtils.getColor(R.color.color_BDEB26)
            OrderStatus.CANCEL.value ->
                ResUtils.getString2(R.string.order_status_cancel) to ResUtils.getColor(R.color.color_787878)
            else -> null
        }
    }

    /**
     * Returns ((label, text color), (icon, background)) for waiting, canceled and completed orders
     * only; CREATE, SEND, null and any other code give null.
     */
    fun statusStyle(status: Int?): Pair<Pair<String, Int>, Pair<Drawable?, Drawable?>>? {
        return when (status) {
            OrderStatus.WAIT.value ->
                (ResUtils.getString2(R.string.order_status_wait) to ResUtils.getColor(R.color.color_f6ac68)) to
                        (ResUtils.getDrawable(R.mipmap.ic_mine_order_wait) to
                                ResUtils.getDrawable(R.drawable.bg_1af6ac68_round_4dp))
            OrderStatus.CANCEL.value ->
                (ResUtils.getString2(R.string.order_status_cancel) to ResUtils.getColor(R.color.color_b5b5b5)) to
                        (ResUtils.getDrawable(R.mipmap.ic_mine_order_cancel) to
                                ResUtils.getDrawable(R.drawable.bg_white10_round_4dp))
            OrderStatus.COMPLETE.value ->
                (ResUtils.getString2(R.string.order_status_complete) to ResUtils.getColor(R.color.color_8ac58a)) to
                        (ResUtils.getDrawable(R.mipmap.ic_mine_order_complete) to
                                ResUtils.getDrawable(R.drawable.bg_1a8ac58a_round_4dp))
            else -> null
        }
    }

    fun toOrderItem(entity: OrderEntity): OrderItem {
        // cowryNum joins the formatted price and its units, so "10" with "U" becomes "10U"; a null
        // priceFormat leaves cowryNum null even when units are present.
        return OrderItem(
            orderDesc = entity.orderSn,
            thumbnail = entity.thumbnail,
            title = entity.title,
            cowryNum = entity.priceFormat?.let { priceFormat -> priceFormat + entity.priceUnits },
            publisher = entity.publisher,
            statusLabel = statusLabel(entity.orderStatus)
        )
    }

    fun toOrderList(entity: OrderListEntity?, clearList: Boolean): OrderListState {
        // A null entity or null data gives a null list, not an empty one, and toPageData receives
        // it as is; an empty data list gives an empty list.
        val orderItemList: ArrayList<OrderItem>? = entity?.data?.let {
            ArrayList<OrderItem>().apply {
                for (order in it) {
                    add(toOrderItem(order))
                }
            }
        }
        // clearList is forwarded untouched, and unlike PresentMapper this mapper computes no
        // has-more flag itself.
        return OrderListState(Analytics.toPageData(orderItemList, clearList))
    }

}
