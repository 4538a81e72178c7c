/*
 * Copies the owner, creation time, id, sub-id and hash strings onto their TextViews. Each field is
 * optional: a null value skips that view, so text from an earlier bind stays in place.
 */
package app.melrenia.presenter

import android.widget.TextView
import v4.BasePresenter
import nftmodel.MelreNiaInfoPresenter
import com.zallenex.nft.R
import com.dallelix.ceres.melrenia.mvp.view.MelreNiaInfoView

class NftInfoPresenter(view: MelreNiaInfoView) :
    BasePresenter<MelreNiaInfoView, MelreNiaInfoPresenter>(
        view
    ) {
    override fun bind(model: MelreNiaInfoPresenter) {
        model.owner?.let {
            view.findViewById<TextView>(R.id.textOwner).text = it
        }

        model.createTime?.let {
            view.findViewById<TextView>(R.id.textCreateTime).text = it
        }

        model.nftId?.let {
            view.findViewById<TextView>(R.id.textNftId).text = it
        }

        model.subId?.let {
            view.findViewById<TextView>(R.id.textNftSubId).text = it
        }

        model.hash?.let {
            view.findViewById<TextView>(R.id.textNftHash).text = it
        }
    }
}
