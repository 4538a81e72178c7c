package v7

import v4.Displayable

/**
 * One row of my orders: built by OrderMapper under the entity's names, read by OrderItemPresenter
 * under the row's names (orderDesc is the order number that a tap opens).
 */
class OrderItem(
    orderDesc: String? = null,
    thumbnail: String? = null,
    title: String? = null,
    cowryNum: String? = null,
    publisher: String? = null,
    statusLabel: Pair<String, Int>? = null
) : Displayable {
    val orderId: String? = orderDesc
    val imageUrl: String? = thumbnail
    val name: String? = title
    val price: String? = cowryNum
    val company: String? = publisher
    val bargainText: String? = null
    val bargainInfo: Pair<String, Int>? = statusLabel
}

typealias OrderItemState = OrderItem
