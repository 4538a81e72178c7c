/*
 * Fills a detail header with an image, a name and an amount, each set only when the state supplies
 * it. The constructor caps the name's width once from the screen width, so long names stay clear
 * of the amount. bind starts the image load and hides the loading spinner.
 */
package ui.qualania

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import app.image.ImageLoader
import v5.ActivityUtils
import app.util.BoolUtils
import com.zallenex.nft.R
import com.dallelix.ceres.digitaldetails.mvp.item.view.QualaNiaHeaderView
import v4.BasePresenter
import ui.qualania.model.DetailItem

class QualaNiaHeaderPresenter(view: QualaNiaHeaderView) :
    BasePresenter<QualaNiaHeaderView, DetailItem>(view) {

    init {
        limitNameWidth()
    }

    override fun bind(model: DetailItem) {
        model.imageUrl?.let {
            view.findViewById<ImageView>(R.id.imgDigital).apply {
                ImageLoader.load(this, it, BoolUtils.dp(12f))
                // The spinner is hidden right after the load call. With a null URL it keeps its
                // current visibility.
                view.findViewById<ProgressBar>(R.id.barLoading).visibility = View.GONE
            }
        }

        model.name?.let { view.findViewById<TextView>(R.id.textName).text = it }
        model.amount?.let { view.findViewById<TextView>(R.id.textAmount).text = it }
    }

    private fun limitNameWidth() {
        val screenWidth = ActivityUtils.getScreenWidth(view.context)
        val marginWidth = BoolUtils.dp(42) * 2
        val amountWidth = BoolUtils.dp(50) * 2
        // Twice a 42 margin and twice a 50 amount slot, as converted by dp, are reserved. For
        // example, if those convert to 126 and 150, a 1080 screen leaves 1080 - 252 - 300 = 528.
        val nameMaxWidth = screenWidth - marginWidth - amountWidth

        view.findViewById<TextView>(R.id.textName).maxWidth = nameMaxWidth
    }
}
