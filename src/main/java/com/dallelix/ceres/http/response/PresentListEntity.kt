package com.dallelix.ceres.http.response

/** One cursor page of transfer orders, in ascending id; fewer than 10 means the last page. */
class PresentListEntity(
    val list: List<Item>?
) {
    class Item(
        val id: Int?,
        val orderId: Long,
        val productPhoto: String?,
        val productName: String?,
        val cowryNum: String?,
        val toPhone: String?,
        val statusName: String?,
        val status: Int? /* OrderStatus value */
    )
}
