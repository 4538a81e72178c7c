package pelnovel.presenter

import android.widget.ImageView
import android.widget.TextView
import app.image.ImageLoader
import app.model2.ItemInfo
import com.dallelix.ceres.pelnovel.mvp.view.PelnoVelItemView
import com.dallelix.ceres.telvira.activity.PelnoVelDetailsActivity
import com.zallenex.nft.R
import v4.BasePresenter
import v5.dp

/**
 * One blind box row, as PelnoVelUtils fills ItemInfo: the thumbnail in title, the name in subtitle,
 * the open state in url and the box id in count. A tap opens the box's details.
 */
class PelnoVelItemPresenter(view: PelnoVelItemView) : BasePresenter<PelnoVelItemView, ItemInfo>(view) {

    override fun bind(model: ItemInfo) {
        model.title?.let { ImageLoader.load(view.findViewById<ImageView>(R.id.imgBlind), it, 8f.dp) }
        view.findViewById<TextView>(R.id.textPelnoVel).text = model.subtitle
        view.findViewById<TextView>(R.id.textStatus).text = model.url
        view.setOnClickListener { PelnoVelDetailsActivity.start(it.context, model.count ?: 0) }
    }
}
