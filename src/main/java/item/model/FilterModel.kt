/*
 * Holds optional filter values, all null by default, as an immutable Displayable.
 */
package item.model

import v4.Displayable

class FilterModel(
    val range: Pair<Int, Int>? = null,
    val rank: String? = null,
    val isMe: Boolean? = null,
    val name: String? = null,
    val score: String? = null
) : Displayable
