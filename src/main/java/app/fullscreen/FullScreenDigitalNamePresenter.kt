/*
 * Shows one item full screen: its name goes into a text view and its media is loaded into an image
 * view through ImageLoader. Each field is applied only when it is non-null, so a partial model
 * leaves the other view unchanged.
 */
package app.fullscreen

import android.widget.ImageView
import android.widget.TextView
import app.image.ImageLoader
import model.FullScreenState as FullScreenDigitalNameState
import com.zallenex.nft.R.id
import com.dallelix.ceres.fullscreen.mvp.view.FullScreenContentView
import v4.BasePresenter

class FullScreenDigitalNamePresenter(view: FullScreenContentView) :
    BasePresenter<FullScreenContentView, FullScreenDigitalNameState>(view) {

    override fun bindModel(model: FullScreenDigitalNameState) {
        model.digitalName?.run {
            view.findViewById<TextView>(id.textDigitalName).text = this
        }
        // The media itself: a picture file or URL.
        model.digitalPath?.run {
            ImageLoader.load(view.findViewById<ImageView>(id.imgDigital), this, 0)
        }
    }
}
