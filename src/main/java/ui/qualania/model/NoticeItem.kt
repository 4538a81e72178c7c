package ui.qualania.model

import v4.Displayable

/**
 * The purchase notice row.
 */
class NoticeItem(text: String? = null) : Displayable {
    val notice: String? = text
}
