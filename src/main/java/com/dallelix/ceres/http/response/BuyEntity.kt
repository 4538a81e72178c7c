/*
 * Carries order serial numbers, an Apple product identifier and WeChat payment data.
 */
package com.dallelix.ceres.http.response

class BuyEntity(
    val orderSn: String?,
    val payOrderSn: String?,
    val appleProdIdentifier: String?,
    val wechatPayAppRequest: WechatPayData?
)
