package item.model

import v4.Displayable

/**
 * Display-only holder; every field, including range, defaults to null.
 */
class FilterModel(
    val range: Pair<Int, Int>? = null,
    val label: String? = null,
    val enabled: Boolean? = null,
    val hint: String? = null,
    val value: String? = null
) : Displayable
