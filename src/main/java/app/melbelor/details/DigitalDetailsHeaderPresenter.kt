/*
 * Binds the name, chain label and main image of a details header, and shows a progress bar in
 * place of the image while the model says it is loading. The last loaded image address is kept in
 * imageUrl so the check icon can open it full screen.
 */
package app.melbelor.details

import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import v4.BasePresenter
import app.image.ImageLoader
import app.model4.DigitalDetailsHeaderModel
import v5.dpToPx
import v5.isTrue
import com.zallenex.nft.R.id
import com.dallelix.ceres.fullscreen.activity.FullScreenActivity
import com.dallelix.ceres.melbelor.mvp.view.MelbeLorDetailsHeaderView

class DigitalDetailsHeaderPresenter(
    view: MelbeLorDetailsHeaderView
) : BasePresenter<MelbeLorDetailsHeaderView, DigitalDetailsHeaderModel>(view) {

    /**
     * Stays null until an image is bound with loading off; a later bind that is still loading
     * keeps the earlier value.
     */
    var imageUrl: String? = null

    override fun bind(model: DigitalDetailsHeaderModel) {

        model.name?.let {
            view.findViewById<TextView>(id.textName).text = it
        }

        model.blockchain?.let {
            view.findViewById<TextView>(id.textBlockchain).text = it
        }

        model.image?.let {
            if (model.loading.isTrue()) {
                view.findViewById<ProgressBar>(id.barLoading).isVisible = true
            } else {
                view.findViewById<ProgressBar>(id.barLoading).isVisible = false
                val imageDigital = view.findViewById<ImageView>(id.imgDigital)
                ImageLoader.load(imageDigital, it, dpToPx(12f))
                // The check icon opens this image full screen.
                imageUrl = it
            }
        }

        // The listener is reset on every bind and reads imageUrl at click time. Before any image
        // has loaded, the click does nothing, and a null name passes an empty title.
        view.findViewById<ImageView>(id.imgCheck).setOnClickListener {
            imageUrl?.let {
                FullScreenActivity.start(view.context, it, model.name ?: "")
            }

        }
    }
}
