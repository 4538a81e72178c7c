package present.note.model

import v4.Displayable

/**
 * The gift screen's state: the item as PresentMapper names it, read by PresentNotePresenter under
 * the screen's names, plus the outcome of sending the gift (done, or the server's refusal).
 */
class PresentModel(
    cover: String? = null,
    val name: String? = null,
    maker: String? = null,
    val price: String? = null,
    desc: String? = null,
    serviceId: String? = null,
    amount: String? = null,
    convertType: Int? = null,
    val paymentDone: Boolean? = null,
    val passwordError: String? = null
) : Displayable {
    val imageUrl: String? = cover
    val company: String? = maker
    val noticeMessage: String? = desc
    val blockchain: String? = serviceId
    val charge: String? = amount
    val statusIcon: Int? = convertType
}
