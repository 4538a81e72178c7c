/*
 * Sends one named analytics event per step of ordering and paying, each with a parameter map built
 * from its arguments. Cancel and client-side events key ids as product_id with Int and String
 * types; the XMG events use digital_id with Long ids, defaulting productId to 0 and source to
 * product.
 */
package order

import app.analytics.Analytics

/**
 * 下单购买日志
 */
object PayLogger {

/** 取消订单 */
fun logOrderCancel(productId: Int, orderId: String) {
    Analytics.logEvent("order_cancel", mapOf("product_id" to productId, "order_id" to orderId))
}

/** XMG 支付服务端—开始 */
fun logXmgPayServer(orderId: Long, productId: Long = 0L, source: String = "product") {
    Analytics.logEvent("xmg_pay_server", mapOf("digital_id" to productId, "order_id" to orderId, "source" to source))
}

/** XMG 支付服务端—结果 */
fun logXmgPayServerResult(orderId: Long, productId: Long = 0L, result: Boolean,
                          status: Int = -1, errorCode: Int = 0, errorMsg: String = "", source: String = "product") {
    // result is sent as the string true or false; status defaults to -1 and errorCode to 0 when
    // the caller gives none.
    Analytics.logEvent("xmg_pay_server_result", mapOf(
        "digital_id" to productId, "order_id" to orderId, "result" to "$result",
        "status" to status, "error_code" to errorCode, "error_msg" to errorMsg, "source" to source,
    ))
}

/** XMG 请求支付参数 */
fun logPayArgs(orderId: Long, productId: Long = 0L, source: String = "product") {
    // pay_type is fixed at 2, the value payMethodName labels 微信; logPayArgsResult and
    // logXmgPaySdkResult send the same.
    Analytics.logEvent("xmg_pay_args", mapOf("pay_type" to 2, "digital_id" to productId, "order_id" to orderId, "source" to source))
}

/** XMG 请求支付参数—结果 */
fun logPayArgsResult(orderId: Long, productId: Long = 0L, result: Boolean, errorCode: Int = 0, errorMsg: String = "", source: String = "product") {
    Analytics.logEvent("xmg_pay_args_result", mapOf("pay_type" to 2, "digital_id" to productId, "order_id" to orderId, "result" to "$result", "error_code" to errorCode, "error_msg" to errorMsg, "source" to source))
}

/** XMG 支付SDK—结果 */
fun logXmgPaySdkResult(orderId: Long, productId: Long = 0L, result: Boolean, errorCode: Int = 0, source: String = "product") {
    Analytics.logEvent("xmg_pay_sdk_result", mapOf("pay_type" to 2, "digital_id" to productId, "order_id" to orderId, "result" to "$result", "error_code" to errorCode, "source" to source))
}

/** 客户端支付成功 */
fun logPayClientSuccess(productId: Int, orderId: String) {
    Analytics.logEvent("pay_client_success", mapOf("product_id" to productId, "order_id" to orderId))
}

/** 客户端支付失败 */
fun logPayClientFail(productId: Int, orderId: String, error: String) {
    // The error text goes out under err_msg, unlike error_msg in the XMG result events.
    Analytics.logEvent("pay_client_fail", mapOf("product_id" to productId, "order_id" to orderId, "err_msg" to error))
}

/** 查询支付结果 */
fun logPayResultQuery(productId: Int, orderId: String, result: String) {
    // result is passed through as given, unlike the Boolean result of the XMG events.
    Analytics.logEvent("pay_result_query", mapOf("product_id" to productId, "order_id" to orderId, "result" to result))
}
}
