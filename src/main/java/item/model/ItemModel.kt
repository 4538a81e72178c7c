/*
 * Immutable Displayable with optional update time, own rank, name, score and a page of rows.
 */
package item.model

import v4.Displayable
import v5.PageData

class ItemModel(
    val updateTime: String? = null,
    val myRank: String? = null,
    val myName: String? = null,
    val myScore: String? = null,
    val rows: PageData? = null
) : Displayable
