package order.list

import com.dallelix.ceres.common.mvp.view.NoMoreView
import v4.BasePresenter
import comparators.NoMoreModel
import presenter.NoMorePresenter

/**
 * Pairs each NoMoreView with a new NoMorePresenter bound to NoMoreModel data.
 */
internal object OrderNoMoreViewPresenterFactory : (NoMoreView) -> BasePresenter<NoMoreView, NoMoreModel> {
    override fun invoke(noMoreView: NoMoreView): BasePresenter<NoMoreView, NoMoreModel> =
        NoMorePresenter(noMoreView)
}
