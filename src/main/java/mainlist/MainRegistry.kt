/*
 * Registers the main page list's rows: AppCardItem cards shown by MainItemView with
 * MainItemPresenter, plus the shared no-more row.
 */
package mainlist

import adapter.BaseRegistry
import app.main.MainItemPresenter
import app.upgrade.AppCardItem
import comparators.NoMoreModel
import com.dallelix.ceres.common.mvp.view.NoMoreView
import com.dallelix.ceres.main.mvp.main.view.MainItemView
import presenter.NoMorePresenter

/**
 * 首页对应的 registry
 */
class MainRegistry: BaseRegistry() {
    override fun register() {
        // Each registerItem call takes the model class, then a factory from parent to view, then a
        // factory from that view to its presenter.
        registerItem(AppCardItem::class.java,{ parent ->  MainItemView.inflate(parent)},{ itemView -> MainItemPresenter(itemView)})
        // NoMoreModel entries render as the shared no-more row.
        registerItem(NoMoreModel::class.java,{ parent ->  NoMoreView.create(parent) },{ itemView -> NoMorePresenter(itemView)})
    }
}
