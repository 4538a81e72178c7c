/*
 * Binds a story item. The author row and the company row each appear, together with their title
 * labels, only when the value is non-empty. A present URL is loaded as a long image into a
 * subsampling view.
 */
package ui.qualania

import android.view.View
import android.widget.TextView
import app.image.ImageLoader as ImageUtils
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.zallenex.nft.R
import com.dallelix.ceres.digitaldetails.mvp.item.view.QualaNiaView
import v4.BasePresenter
import ui.qualania.model.StoryItem

class QualaNiaPresenter(view: QualaNiaView) :
    BasePresenter<QualaNiaView, StoryItem>(view) {

    override fun bind(model: StoryItem) {
        // Null and empty both hide the row. The else branch sets VISIBLE again, which brings back
        // rows hidden by an earlier bind of the same view.
        if (model.author.isNullOrEmpty()) {
            view.findViewById<TextView>(R.id.textAuthor).visibility = View.GONE
            view.findViewById<TextView>(R.id.textAuthorTitle).visibility = View.GONE
        } else {
            view.findViewById<TextView>(R.id.textAuthor).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.textAuthorTitle).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.textAuthor).text = model.author
        }

        // A null URL leaves any earlier image in the view.
        model.imageUrl?.let {
            view.findViewById<SubsamplingScaleImageView>(R.id.imgStory)
                .apply { ImageUtils.loadLongImage(this, it) }
        }

        if (model.company.isNullOrEmpty()) {
            view.findViewById<TextView>(R.id.textCompanyTitle).visibility = View.GONE
            view.findViewById<TextView>(R.id.textCompany).visibility = View.GONE
        } else {
            view.findViewById<TextView>(R.id.textCompanyTitle).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.textCompany).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.textCompany).text = model.company
        }
    }
}
