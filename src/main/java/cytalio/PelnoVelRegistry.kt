/*
 * Maps two list model types to views and presenters: ItemInfo rows get the PelnoVel item view and
 * presenter, and NoMoreModel gets the shared end-of-list row.
 */
package cytalio

import adapter.BaseRegistry
import app.model2.ItemInfo
import pelnovel.presenter.PelnoVelItemPresenter
import comparators.NoMoreModel
import com.dallelix.ceres.pelnovel.mvp.view.PelnoVelItemView
import com.dallelix.ceres.common.mvp.view.NoMoreView
import presenter.NoMorePresenter

class PelnoVelRegistry: BaseRegistry() {
    override fun register() {
        // This ItemInfo is app.model2.ItemInfo, a different class from the model.ItemInfo that
        // MineRegistry registers.
        registerItem(ItemInfo::class.java,{ parent ->  PelnoVelItemView.inflate(parent) },{ itemView -> PelnoVelItemPresenter(itemView)})
        // NoMoreModel entries render as the shared no-more row.
        registerItem(NoMoreModel::class.java,{ parent ->  NoMoreView.create(parent) },{ itemView -> NoMorePresenter(itemView)})
    }
}
