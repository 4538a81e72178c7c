/*
 * Binds the author, company and story image of an item's detail card. An empty or null author or
 * company hides both its value and its title. The story image is loaded into a
 * SubsamplingScaleImageView through loadStory.
 */
package app.melrenia.presenter

import android.view.View
import android.widget.TextView
import v4.BasePresenter
import app.image.loadStory
import nftmodel.MelreNiaAuthorPresenter
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.zallenex.nft.R
import com.dallelix.ceres.melrenia.mvp.view.MelreNiaAuthorView

class NftAuthorPresenter(view: MelreNiaAuthorView) :
    BasePresenter<MelreNiaAuthorView, MelreNiaAuthorPresenter>(
        view
    ) {
    override fun bind(model: MelreNiaAuthorPresenter) {
        // The else branch only sets the text. A view hidden by an earlier bind stays GONE even
        // when a later model has a non-empty author.
        if (model.author.isNullOrEmpty()) {
            view.findViewById<TextView>(R.id.textAuthor).visibility = View.GONE
            view.findViewById<TextView>(R.id.textAuthorTitle).visibility = View.GONE
        } else {
            view.findViewById<TextView>(R.id.textAuthor).text = model.author
        }

        model.storyImage?.let {
            loadStory(view.findViewById<SubsamplingScaleImageView>(R.id.imgStory), it)
        }

        // This follows the same rule as the author above: both views are hidden together, and they
        // are never set back to visible here.
        if (model.company.isNullOrEmpty()) {
            view.findViewById<TextView>(R.id.textCompany).visibility = View.GONE
            view.findViewById<TextView>(R.id.textCompanyTitle).visibility = View.GONE
        } else {
            view.findViewById<TextView>(R.id.textCompany).text = model.company
        }

    }
}
