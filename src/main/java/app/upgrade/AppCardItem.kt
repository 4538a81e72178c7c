package app.upgrade

import android.graphics.drawable.Drawable
import v4.Displayable

/**
 * 表示应用卡片项类。
 *
 * @property code 项代码。
 * @property title 标题。可选。
 * @property subtitle 副标题。可选。
 * @property imageUrl 图片 URL。可选。
 * @property price 价格。可选。
 * @param extra 额外信息，不会被保存。可选。
 * @property label 标签。可选。
 * @property icon 图标三元组。可选。
 * @property expiry 过期时间。可选。
 */
class AppCardItem(
    val code: Int = 0,
    val title: String? = null,
    val subtitle: String? = null,
    val imageUrl: String? = null,
    val price: String? = null,
    extra: String? = null,
    val label: String? = null,
    val icon: Triple<String, Int, Drawable>? = null,
    val expiry: Long? = null
) : Displayable
