package app.upgrade

import v4.Displayable

/**
 * 表示过滤选项类。
 *
 * @property enabled 是否启用。可选。
 * @property hint 提示。可选。
 * @property tag 标签。可选。
 * @property checked 是否选中。可选。
 */
class FilterOptions(
    val enabled: Boolean? = null,
    val hint: String? = null,
    val tag: String? = null,
    val checked: Boolean? = null,
) : Displayable
