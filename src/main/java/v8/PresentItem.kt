package v8

import android.graphics.drawable.Drawable
import v4.Displayable

/**
 * One row of my gift (transfer) orders, built by present2.PresentMapper from the list entity and
 * read by PresentItemPresenter under the row's names.
 */
class PresentItem(
    val orderId: Long?,
    productPhoto: String?,
    productName: String?,
    cowryNum: String?,
    toPhone: String?,
    statusName: String?,
    statusStyle: Pair<Pair<String, Int>, Pair<Drawable?, Drawable?>>?
) : Displayable {
    val imageUrl: String? = productPhoto
    val name: String? = productName
    val blockchain: String? = cowryNum
    val presentText: String? = toPhone
    val transactionStatus: String? = statusName
    val transactionStatusStyle: Pair<Pair<String, Int>, Pair<Drawable?, Drawable?>>? = statusStyle
}

typealias PresentItemState = PresentItem
