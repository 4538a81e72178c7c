/*
 * Copies each text field of the footer model into its matching TextView, one field per view.
 */
package app.melbelor.details

import android.widget.TextView
import v4.BasePresenter
import app.model4.DigitalDetailsFooterModel
import com.zallenex.nft.R.id
import com.dallelix.ceres.melbelor.mvp.view.MelbeLorDetailsFooterView

class DigitalDetailsFooterPresenter(view: MelbeLorDetailsFooterView) :
    BasePresenter<MelbeLorDetailsFooterView, DigitalDetailsFooterModel>(view) {

    /**
     * A field is set only when it is non-null, so a null value keeps the text the view already
     * shows rather than clearing it.
     */
    override fun bind(model: DigitalDetailsFooterModel) {

        model.author?.let {
            view.findViewById<TextView>(id.textAuthor).text = it
        }

        model.digitalHash?.let {
            view.findViewById<TextView>(id.textDigitalHash).text = it
        }

        model.createTime?.let {
            view.findViewById<TextView>(id.textCreateTime).text = it
        }

        model.owner?.let {
            view.findViewById<TextView>(id.textOwner).text = it
        }

        model.blockchainPlatform?.let {
            view.findViewById<TextView>(id.textBlockchainPlatform).text = it
        }

        model.contractAddress?.let {
            view.findViewById<TextView>(id.textContractAddress).text = it
        }
    }
}
