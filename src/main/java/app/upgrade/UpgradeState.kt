package app.upgrade

import v5.PageData
import v4.Displayable
import com.dallelix.ceres.http.response.UpgradeEntity

/**
 * 表示升级状态类。
 *
 * @property item 页面数据项。
 * @property upgrade 升级档案实体。
 * @property product 应用卡项。
 * @property items 显示项列表。
 * @property showPrice 是否显示价格。可选。
 * @property showBadge 是否显示徽标。可选。
 */
class UpgradeState(
    val item: PageData? = null,
    val upgrade: UpgradeEntity? = null,
    val product: AppCardItem? = null,
    val items: List<Displayable>? = null,
    val showPrice: Boolean? = null,
    val showBadge: Boolean? = null
) : Displayable
