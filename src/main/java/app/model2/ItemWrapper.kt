package app.model2

import app.core.PageData
import app.mvp.Displayable

/**
 * 包装页面数据的显示项类。
 *
 * @property data 包装的页面数据。
 */
class ItemWrapper(val data: PageData? = null) : Displayable
