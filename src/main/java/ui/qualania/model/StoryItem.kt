package ui.qualania.model

import v4.Displayable

/**
 * The publisher's story row: the long story image, the publisher as author and the producer as company.
 */
class StoryItem(
    imageDesc: String? = null,
    publisher: String? = null,
    val brandImageUrl: String? = null,
    brandName: String? = null,
) : Displayable {
    val author: String? = publisher
    val imageUrl: String? = imageDesc
    val company: String? = brandName
}
