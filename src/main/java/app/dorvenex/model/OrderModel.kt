package app.dorvenex.model

/**
 * One purchase order as OrderUtils shows it: its named parts go into the DorveNexModel fields that
 * OrderDetailsPresenter binds (status pair, image, title, publisher, price, count, times, order
 * number, pay channel, and the pay/cancel buttons and header refresh of an unpaid order).
 */
class OrderModel(
    status: Pair<String, Int>? = null,
    orderTime: String? = null,
    thumbnail: String? = null,
    title: String? = null,
    publisher: String? = null,
    priceAmount: String? = null,
    count: Int? = null,
    orderSn: String? = null,
    paidMethod: String? = null,
    bcTime: String? = null,
    showCancelOrder: Boolean? = null,
    showPayButton: Boolean? = null
) : DorveNexModel(
    attributes = status,
    deliveryAddress = orderTime,
    receiverName = thumbnail,
    receiverPhone = title,
    imageUrl = publisher,
    statusText = priceAmount,
    unitPrice = count,
    shippingNote = orderSn,
    trackingNo = paidMethod,
    remark = bcTime,
    paid = showCancelOrder,
    refunded = showCancelOrder,
    giftWrapped = showPayButton
)
