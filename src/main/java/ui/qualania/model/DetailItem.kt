package ui.qualania.model

import v4.Displayable

/**
 * The item's header row: built from the mapper's url, title and count, read as imageUrl, name and amount.
 */
class DetailItem(url: String? = null, title: String? = null, count: String? = null) : Displayable {
    val imageUrl: String? = url
    val name: String? = title
    val amount: String? = count
}
