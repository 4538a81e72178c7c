package app.upgrade

import v4.Displayable

/**
 * 首页滚动公告的一行。
 *
 * @property text 显示的文字（标题和内容）。
 * @property url 点击打开的网页。
 * @property title 网页的标题。可选。
 */
class NoticeItem(
    val text: String?,
    val url: String?,
    val title: String? = null
) : Displayable
