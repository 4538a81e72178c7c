package v5

import v4.Displayable

/** One page of list rows: isPulling clears the rows shown before, hasMore asks for the next page at the end. */
class PageData(list: List<Displayable>? = null, val isPulling: Boolean = false, val hasMore: Boolean = false) {
    val items: List<Displayable>? = list
}

fun List<Displayable>?.toPageData(isPulling: Boolean = false): PageData = PageData(this, isPulling, !isNullOrEmpty())
