/*
 * Binds the header of an item's detail card: an image with corners of 12dp converted to pixels,
 * the name, the exchange id and an on-chain badge. A null field leaves its view untouched.
 */
package app.melrenia.presenter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.image.ImageLoader
import v4.BasePresenter
import v5.dpToPx
import v5.findActivity
import nftmodel.MelreNiaHeaderPresenter
import com.zallenex.nft.R
import com.dallelix.ceres.melbelor.activity.MelbeLorDetailsActivity
import com.dallelix.ceres.melrenia.mvp.view.MelreNiaHeaderView

class NftHeaderPresenter(view: MelreNiaHeaderView) :
    BasePresenter<MelreNiaHeaderView, MelreNiaHeaderPresenter>(
        view
    ) {
    override fun bind(model: MelreNiaHeaderPresenter) {
        model.imageUrl?.let {
            ImageLoader.load(
                view.findViewById<ImageView>(R.id.imgDigital),
                it,
                12f.dpToPx()
            )
        }

        model.name?.let {
            view.findViewById<TextView>(R.id.textName).text = it
        }

        model.exchangeId?.let {
            view.findViewById<TextView>(R.id.textExchangeId).text = it
        }

        // The blockchain badge is hidden once the item is on chain
        model.onChain?.let {
            // When onChain is true the badge is GONE, and when it is false the badge is VISIBLE. A
            // null value leaves the current visibility as it is.
            view.findViewById<ImageView>(R.id.imgBlockchain).visibility =
                if (it) View.GONE else View.VISIBLE
        }

        // 转赠/兑换: the item's own screen, for the record this certificate was opened with.
        view.findViewById<TextView>(R.id.textPresent).setOnClickListener {
            // The record id comes from the hosting activity's intent, or 0 if it has no "recordId"
            // extra. If findActivity returns null, the click does nothing. Each bind replaces the
            // previous listener.
            view.findActivity()?.let { MelbeLorDetailsActivity.start(it, it.intent.getIntExtra("recordId", 0)) }
        }
    }
}
