package presenter

import com.dallelix.ceres.common.mvp.view.RefreshView
import comparators.RefreshModel
import v4.BasePresenter

/** The refresh row of a list. */
class RefreshPresenter(view: RefreshView) : BasePresenter<RefreshView, RefreshModel>(view)
