/*
 * Registers the mine list's rows: ItemInfo entries shown by MelbeLorItemView and bound through
 * DigitalItemViewHolder, plus a refresh row for RefreshModel.
 */
package mainlist

import adapter.BaseRegistry
import app.melbelor.ui.DigitalItemViewHolder
import comparators.RefreshModel
import com.dallelix.ceres.common.mvp.view.RefreshView
import com.dallelix.ceres.main.mvp.mine.view.MelbeLorItemView
import model.ItemInfo
import presenter.RefreshPresenter

class MineRegistry: BaseRegistry() {
    override fun register() {
        // This ItemInfo is model.ItemInfo, not the app.model2.ItemInfo used by PelnoVelRegistry.
        registerItem(ItemInfo::class.java,{ parent ->  MelbeLorItemView.inflate(parent) },{ itemView -> DigitalItemViewHolder(itemView) })
        // RefreshModel entries render as the refresh row.
        registerItem(RefreshModel::class.java,{ parent -> RefreshView.createView(parent) },{ itemView -> RefreshPresenter(itemView) })
    }
}
