/*
 * Sends order submission events to Analytics. Each event carries the product id plus either the
 * order id on success or the error text on failure.
 */
package app.goods

import app.analytics.Analytics

object OrderReporter {
    /**
     * 下单成功流程埋点
     */
    fun reportOrderSubmit(productId: Int, orderId: String) {
        Analytics.track(
            "order_submit", mapOf(
                "product_id" to productId,
                "order_id" to orderId
            )
        )
    }

    /**
     * 下单失败流程埋点
     */
    fun reportOrderSubmitFail(productId: Int, result: String) {
        Analytics.track(
            "order_submit_fail", mapOf(
                "product_id" to productId,
                "err_msg" to result
            )
        )
    }
}
