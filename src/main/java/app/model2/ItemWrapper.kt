package app.model2

import v5.PageData
import v4.Displayable

/**
 * 包装页面数据的显示项类。
 *
 * @property data 包装的页面数据。
 */
class ItemWrapper(val data: PageData? = null) : Displayable
