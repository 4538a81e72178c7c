package order.list

import com.dallelix.ceres.common.mvp.view.NoMoreView
import v4.BasePresenter
import comparators.PrimaryComparator
import presenter.NoMorePresenter

/**
 * Pairs each NoMoreView with a new NoMorePresenter bound to PrimaryComparator data.
 */
internal object OrderNoMoreViewPresenterFactory : (NoMoreView) -> BasePresenter<NoMoreView, PrimaryComparator> {
    override fun invoke(noMoreView: NoMoreView): BasePresenter<NoMoreView, PrimaryComparator> =
        NoMorePresenter(noMoreView)
}
