/*
 * Shows the notice text on its TextView. A null notice skips the update, so any earlier text
 * stays.
 */
package app.melrenia.presenter

import android.widget.TextView
import v4.BasePresenter
import nftmodel.MelreNiaNoticePresenter
import com.zallenex.nft.R
import com.dallelix.ceres.melrenia.mvp.view.MelreNiaNoticeView

class NftNoticePresenter(view: MelreNiaNoticeView) :
    BasePresenter<MelreNiaNoticeView, MelreNiaNoticePresenter>(
        view
    ) {
    override fun bind(model: MelreNiaNoticePresenter) {
        model.notice?.let {
            view.findViewById<TextView>(R.id.textNotice).text = it
        }
    }
}
