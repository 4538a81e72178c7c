/*
 * Function object that wraps each PresentItemView it is given in a new PresentItemPresenter,
 * returned as a BasePresenter over PresentItem data.
 */
package present.list

import app.presentlist.PresentItemPresenter
import com.dallelix.ceres.presentlist.mvp.view.PresentItemView
import v4.BasePresenter
import v8.PresentItem

internal object PresentItemPresenterFactory : (PresentItemView) -> BasePresenter<PresentItemView, PresentItem> {
    override fun invoke(presentItemView: PresentItemView): BasePresenter<PresentItemView, PresentItem> =
        PresentItemPresenter(presentItemView)
}
