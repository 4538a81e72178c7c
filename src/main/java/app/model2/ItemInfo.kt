package app.model2

import v4.Displayable

/**
 * 表示显示项信息类。
 *
 * @property title 标题。
 * @property subtitle 子标题。
 * @property url 链接。
 * @property count 数量。
 */
class ItemInfo(
    val title: String? = null,
    val subtitle: String? = null,
    val url: String? = null,
    val count: Int? = null
) : Displayable
