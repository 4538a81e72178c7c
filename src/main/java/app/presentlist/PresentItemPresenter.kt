/*
 * Binds a PresentItemState onto one present row. The image, name, blockchain, present text and
 * status text are set only when non-null, and the status style is applied through
 * bindTransactionStatus. Each bind that carries an orderId installs a new click listener that
 * replaces the old one, so taps open DorveNexActivity with the latest id. A row never bound with
 * an orderId gets no listener from this presenter.
 */
package app.presentlist

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.util.Dimens
import com.zallenex.nft.R
import com.dallelix.ceres.presentlist.mvp.view.PresentItemView
import com.dallelix.ceres.dorvenex.activity.DorveNexActivity
import v4.BasePresenter
import v8.PresentItemState
import app.image.ImageLoader

class PresentItemPresenter(view: PresentItemView) : BasePresenter<PresentItemView, PresentItemState>(view) {


    /**
     * Called from the listener installed in bind, with the id captured at that bind.
     */
    fun onPresentClick(orderId: Long, clicked: View) {
        DorveNexActivity.startWithOrderId(view.context, orderId)
    }


    // first: status text and its color, second: icon and layout backgrounds
    fun bindTransactionStatus(style: Pair<Pair<String, Int>, Pair<Drawable?, Drawable?>>) {
        with(view.findViewById<LinearLayout>(R.id.layoutTransactionStatus)) {
            // The layout takes the second drawable and the icon takes the first; a null drawable
            // clears that background.
            background = style.second.second
            findViewById<ImageView>(R.id.imgTransactionStatus).background = style.second.first
            findViewById<TextView>(R.id.textTransactionStatus).setTextColor(style.first.second)
        }
    }


    override fun bind(model: PresentItemState) {
        model.imageUrl?.let {
            ImageLoader.load(view.findViewById<ImageView>(R.id.imgDigital), it, cornerWith = Dimens.dp20)
        }
        model.name?.let {
            view.findViewById<TextView>(R.id.textName).text = it
        }
        model.blockchain?.let {
            view.findViewById<TextView>(R.id.textBlockchain).text = it
        }
        model.presentText?.let {
            view.findViewById<TextView>(R.id.textPresent).text = it
        }
        model.transactionStatus?.let {
            view.findViewById<LinearLayout>(R.id.layoutTransactionStatus)
                .findViewById<TextView>(R.id.textTransactionStatus).text = it
        }
        model.transactionStatusStyle?.let {
            bindTransactionStatus(it)
        }
        // The lambda captures this bind's orderId, so rows reused for another item carry over the
        // right id only if the new state supplies one.
        model.orderId?.let { orderId ->
            view.setOnClickListener { clicked ->
                onPresentClick(orderId, clicked)
            }
        }
    }

}
