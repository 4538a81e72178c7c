/*
 * Sends the order-list and share analytics events, each with one fixed event name.
 */
package nft.mine

import app.analytics.trackEvent

object OrderTracker {
// 订单列表
fun openOrderList() = trackEvent("xmg_order_list")

// 分享
fun openShare() = trackEvent("xmg_share")
}
