package presenter

import com.dallelix.ceres.common.mvp.view.RefreshView
import comparators.SecondaryComparator
import v4.BasePresenter

/** The refresh row of a list. */
class RefreshPresenter(view: RefreshView) : BasePresenter<RefreshView, SecondaryComparator>(view)
