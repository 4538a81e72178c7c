/*
 * Binds an ItemInfo to a MelbeLorItemView by filling the image, name, company and blockchain views
 * and opening MelreNiaActivity on tap. The click listener is attached once in init. It reads
 * clickedIndex only when a tap happens, so it always uses the id from the most recent bind that
 * carried a non-null id.
 */
package app.melbelor.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zallenex.nft.R
import com.dallelix.ceres.main.mvp.mine.view.MelbeLorItemView
import com.dallelix.ceres.melrenia.activity.MelreNiaActivity
import app.image.ImageLoader
import model.ItemInfo
import v5.dp
import v4.BasePresenter

class DigitalItemViewHolder(view: MelbeLorItemView) : BasePresenter<MelbeLorItemView, ItemInfo>(view) {
    private var clickedIndex: Int = 0

    init {
        bindClickListener()
    }

    override fun bind(model: ItemInfo) {
        model.id?.let {
            // A null id keeps whatever index was bound before, which starts at 0.
            clickedIndex = it
        }
        model.url?.let { url ->
            itemView.findViewById<ImageView>(R.id.imgDigital).apply {
                ImageLoader.load(this, url, 16f.dp)
            }
        }
        model.title?.let {
            // A null field leaves the view's previous text as it was, so a reused view keeps the
            // earlier item's value.
            itemView.findViewById<TextView>(R.id.textDigitalName).text = it
        }
        model.sub?.let {
            itemView.findViewById<TextView>(R.id.textCompany).text = it
        }
        model.code?.let {
            itemView.findViewById<TextView>(R.id.textBlockchain).text = it
        }
    }

    private fun bindClickListener() {
        itemView.setOnClickListener { onItemClick(it) }
    }

    private fun onItemClick(view: View) {
         MelreNiaActivity.start(view.context, clickedIndex)
    }
}
