package model

import v4.Displayable
import v5.PageData

/**
 * Every argument defaults to null, so BoxInfo() builds an empty instance.
 */
class BoxInfo(
    val items: PageData? = null,
    // 只作为构造参数，不保存
    enabled: Boolean? = null,
    val visible: Boolean? = null,
    val actionText: String? = null,
    val checked: Boolean? = null
) : Displayable
