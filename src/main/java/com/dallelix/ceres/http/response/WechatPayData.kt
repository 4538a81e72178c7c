/*
 * Holds the WeChat Pay app parameters, including the signature, all as nullable strings.
 */
package com.dallelix.ceres.http.response

class WechatPayData(
    val appId: String?,
    val partnerId: String?,
    val prepayId: String?,
    val packageStr: String?,
    val nonceStr: String?,
    val timestamp: String?,
    val sign: String?
)
