/*
 * Gives DigitalDetailsRegistry a new QualaNiaNoticePresenter for each notice row view, pairing
 * with QualaNiaNoticeViewFactory.
 */
package app.qualania

import com.dallelix.ceres.digitaldetails.mvp.item.view.QualaNiaNoticeView
import ui.qualania.model.NoticeItem as DigitalDetailNoticeItem
import v4.BasePresenter
import ui.qualania.QualaNiaNoticePresenter

object QualaNiaNoticeItemFactory :
    (QualaNiaNoticeView) -> BasePresenter<QualaNiaNoticeView, DigitalDetailNoticeItem> {

    override fun invoke(view: QualaNiaNoticeView): BasePresenter<QualaNiaNoticeView, DigitalDetailNoticeItem> {
        return QualaNiaNoticePresenter(view)
    }

}
