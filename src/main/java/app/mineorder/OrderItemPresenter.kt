/*
 * Fills one order row from an OrderItemState and opens that order's details on tap. Each field is
 * written only when non-null, so a partial state keeps the row's earlier values. The listener set
 * at construction reads orderId at click time, so it uses the id from the most recent bind.
 */
package app.mineorder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zallenex.nft.R
import com.dallelix.ceres.order2.mvp.view.OrderItemView
import com.dallelix.ceres.orderdetails.activity.OrderDetailsActivity
import v4.BasePresenter
import app.util.BoolUtils as DimenUtils
import v7.OrderItemState
import app.image.ImageLoader

class OrderItemPresenter(view: OrderItemView) : BasePresenter<OrderItemView, OrderItemState>(view) {

    /**
     * Stays empty until a state with an orderId is bound; a tap before then passes an empty id.
     */
    private var orderId = ""


    init {
        setClickListener()
    }


    private fun onItemClick(clicked: View) {
        OrderDetailsActivity.start(view.context, orderId)
    }


    override fun bind(model: OrderItemState) {
        model.imageUrl?.let {
            ImageLoader.load(view.findViewById<ImageView>(R.id.imgDigital), it, cornerWith = DimenUtils.dpToPx(16f))
        }
        model.name?.let {
            view.findViewById<TextView>(R.id.textName).text = it
        }
        model.company?.let {
            view.findViewById<TextView>(R.id.textCompany).text = it
        }
        model.price?.let {
            view.findViewById<TextView>(R.id.textPrice).text = it
        }
        // bargainText and bargainInfo both write textBargain; when both are set, bargainInfo runs
        // second, so its text wins and also sets the color.
        model.bargainText?.let {
            view.findViewById<TextView>(R.id.textBargain).text = it
        }
        model.bargainInfo?.let {
            view.findViewById<TextView>(R.id.textBargain).run {
                text = it.first
                setTextColor(it.second)
            }
        }
        model.orderId?.let {
            orderId = it
        }
    }


    private fun setClickListener() {
        view.setOnClickListener(::onItemClick)
    }

}
