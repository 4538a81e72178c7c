/*
 * Registers FilterModel rows with RankItemView and RankItemPresenter, and passes a retry callback
 * on to the registry.
 */
package rankadapter

import adapter.BaseRegistry
import app.rank.presenter.RankItemPresenter
import com.dallelix.ceres.rank.mvp.view.RankItemView
import item.model.FilterModel

/**
 * 排行榜 rows: each FilterModel is one ranked user.
 */
class RankAdapter : BaseRegistry() {
    override fun register() {
        registerItem(FilterModel::class.java, { parent -> RankItemView.newInstance(parent) }, { view -> RankItemPresenter(view) })
    }

    /**
     * A named alias that only calls the registry's setOnRetry.
     */
    fun setOnRetryListener(listener: () -> Unit) = setOnRetry(listener)
}
