package app.dorvenex.model

import v4.Displayable

/**
 * 表示赠送订单模型类。继承自 Displayable 接口。
 *
 * @property amount 金额。可选。
 * @property productName 产品名称。可选。
 * @property attributes 属性对偶。可选。
 * @property receiverName 接收者名称。可选。
 * @property receiverPhone 接收者电话。可选。
 * @property imageUrl 图片 URL。可选。
 * @property statusText 状态文本。可选。
 * @property unitPrice 单价。可选。
 * @param extraLong1 额外长整型信息，不会被保存。可选。
 * @property refundable 是否可退款。可选。
 * @param extraLong2 额外长整型信息，不会被保存。可选。
 * @property shippingNote 配送备注。可选。
 * @property deliveryAddress 配送地址。可选。
 * @property trackingNo 跟踪号。可选。
 * @property remark 备注。可选。
 * @property giftWrapped 是否礼品包装。可选。
 * @property canCancel 是否可取消。可选。
 * @property payMethod 支付方式。可选。
 * @property paid 是否已支付。可选。
 * @property refunded 是否已退款。可选。
 * @param extraString 额外字符串信息，不会被保存。可选。
 */
open class DorveNexModel(
    val amount: Int? = null,
    val productName: String? = null,
    val attributes: Pair<String, Int>? = null,
    val receiverName: String? = null,
    val receiverPhone: String? = null,
    val imageUrl: String? = null,
    val statusText: String? = null,
    val unitPrice: Int? = null,
    extraLong1: Long? = null,
    val refundable: Boolean? = null,
    extraLong2: Long? = null,
    val shippingNote: String? = null,
    val deliveryAddress: String? = null,
    val trackingNo: String? = null,
    val remark: String? = null,
    val giftWrapped: Boolean? = null,
    val canCancel: Boolean? = null,
    val payMethod: String? = null,
    val paid: Boolean? = null,
    val refunded: Boolean? = null,
    extraString: String? = null,
) : Displayable
