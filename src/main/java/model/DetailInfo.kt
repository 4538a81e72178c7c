/*
 * Carries nullable detail fields, all defaulting to null, for a Displayable detail entry.
 */
package model

import v4.Displayable

class DetailInfo(
    val type: Int? = null,
    val title: String? = null,
    val thumbnail: String? = null,
    val label: String? = null,
    // 只作为构造参数，不保存
    desc: String? = null,
    val extra: String? = null,
) : Displayable
