package model

import v4.Displayable

/**
 * One owned item of the Mine grid: id is the record id, url the image, sub the producer, code the chain code.
 */
class ItemInfo(
    val id: Int? = null,
    val url: String? = null,
    val title: String? = null,
    val sub: String? = null,
    val code: String? = null
) : Displayable
