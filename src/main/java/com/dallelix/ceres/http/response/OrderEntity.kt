package com.dallelix.ceres.http.response

/**
 * Numeric fields are non-null Int or Long; every text field, including orderSn, may be null.
 */
class OrderEntity(
    val orderSn: String?, /* 订单号 */
    val orderStatus: Int, /* 订单状态 */
    val cancelReason: String?, /* 取消原因 */
    val orderCreateTime: Long, /* 下单时间 */
    val orderPayTime: Long, /* 付款时间 */
    val payMethod: Int, /* 支付方式 */
    val amount: Int, /* 标准份数 */
    val price: Int, /* 价格 */
    val priceFormat: String?, /* 价钱的符号 */
    val priceUnits: String?, /* 价钱的单位 */
    val thumbnail: String?, /* 缩略图 */
    val currentTime: Long, /* 当前system时间 */
    val orderDeadline: Long, /* 订单截止支付时间 */
    val publisher: String?, /* 出版社 */
    val title: String? /* 标题 */
)
