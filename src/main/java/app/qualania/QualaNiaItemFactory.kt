/*
 * Gives DigitalDetailsRegistry a new QualaNiaPresenter for each DigitalDetailItem row view it is
 * handed.
 */
package app.qualania

import com.dallelix.ceres.digitaldetails.mvp.item.view.QualaNiaView
import ui.qualania.model.StoryItem as DigitalDetailItem
import v4.BasePresenter
import ui.qualania.QualaNiaPresenter

object QualaNiaItemFactory :
    (QualaNiaView) -> BasePresenter<QualaNiaView, DigitalDetailItem> {

    override fun invoke(view: QualaNiaView): BasePresenter<QualaNiaView, DigitalDetailItem> {
        return QualaNiaPresenter(view)
    }

}
