/*
 * Supplies DigitalDetailsRegistry with the presenter for header rows, a new
 * QualaNiaHeaderPresenter for each header view it is given.
 */
package app.qualania

import com.dallelix.ceres.digitaldetails.mvp.item.view.QualaNiaHeaderView
import ui.qualania.model.DetailItem
import v4.BasePresenter
import ui.qualania.QualaNiaHeaderPresenter

object QualaNiaHeaderItemFactory :
    (QualaNiaHeaderView) -> BasePresenter<QualaNiaHeaderView, DetailItem> {

    override fun invoke(view: QualaNiaHeaderView): BasePresenter<QualaNiaHeaderView, DetailItem> {
        return QualaNiaHeaderPresenter(view)
    }

}
