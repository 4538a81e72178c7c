/*
 * Shows an item's notice in its one text view. A null notice leaves whatever text the view already
 * had.
 */
package ui.qualania

import android.widget.TextView
import com.zallenex.nft.R
import com.dallelix.ceres.digitaldetails.mvp.item.view.QualaNiaNoticeView
import v4.BasePresenter
import ui.qualania.model.NoticeItem

class QualaNiaNoticePresenter(view: QualaNiaNoticeView) :
    BasePresenter<QualaNiaNoticeView, NoticeItem>(view) {

    override fun bind(model: NoticeItem) {
        model.notice?.let {
            view.findViewById<TextView>(R.id.textNotice).apply {
                text = it
            }
        }
    }
}
