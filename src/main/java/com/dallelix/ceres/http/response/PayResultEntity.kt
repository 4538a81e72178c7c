/*
 * Reports a payment outcome: order ids plus integer status and method codes.
 */
package com.dallelix.ceres.http.response

class PayResultEntity(
    val orderId: String?,
    val payOrderId: String?,
    val payStatus: Int, /* 支付状态 */
    val payMethod: Int /* 支付方式 */
)
