package com.dallelix.ceres.http.response

/** WeChat pay arguments of an order (purchase or transfer). */
class PayArgsEntity(
    val order_id: Long?,
    val pay_args: WechatPayData?
)
