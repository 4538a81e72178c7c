/*
 * Holds nullable box display fields, each defaulting to null, as a Displayable.
 */
package model

import v4.Displayable
import v5.PageData

class BoxInfo(
    val page: PageData? = null,
    // 未登录
    val loggedOut: Boolean? = null,
    val visible: Boolean? = null,
    val label: String? = null,
    val checked: Boolean? = null
) : Displayable
