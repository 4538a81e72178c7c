package com.dallelix.ceres.http.response

/**
 * Counts and prices are text; ProductUnit is the only non-null string.
 */
class DorveNexDetailsEntity(
    val OrderId: Long, /* 订单id */
    val Status: Int, /* 订单状态 */
    val StatusName: String?, /* 状态名称 */
    val to_phone: String?, /* 收货人电话 */
    val ProductName: String?, /* 名称 */
    val ProductPhoto: String?, /* 图片 */
    val store_num: String?, /* 份数 */
    val ProductPrice: String?, /* 价钱 */
    val ProductUnit: String /* 价格单位 */
)
