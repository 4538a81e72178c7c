package presenter

import com.dallelix.ceres.common.mvp.view.NoMoreView
import comparators.NoMoreModel
import v4.BasePresenter

/** The "no more rows" row at the end of a list. */
class NoMorePresenter(view: NoMoreView) : BasePresenter<NoMoreView, NoMoreModel>(view)
