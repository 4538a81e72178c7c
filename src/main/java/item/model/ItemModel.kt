package item.model

import v4.Displayable
import v5.PageData

/**
 * Display-only holder; every field is optional and defaults to null.
 */
class ItemModel(
    val name: String? = null,
    val avatar: String? = null,
    val desc: String? = null,
    val extra: String? = null,
    val status: PageData? = null
) : Displayable
