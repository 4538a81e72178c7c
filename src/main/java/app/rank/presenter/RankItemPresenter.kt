/*
 * Fills one ranking row from a FilterModel and touches only the views whose fields are non-null. A
 * range pair shows a badge image and background, a rank shows plain numbered text instead, and
 * isMe toggles the own-entry marker and the number colour.
 */
package app.rank.presenter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.zallenex.nft.R
import com.dallelix.ceres.rank.mvp.view.RankItemView
import app.common.ResUtils
import v4.BasePresenter
import item.model.FilterModel

class RankItemPresenter(view: RankItemView) : BasePresenter<RankItemView, FilterModel>(view) {

  override fun bind(model: FilterModel) {
    // range.first is the badge drawable and range.second the row background; the number text is
    // cleared so only the badge shows.
    model.range?.let {
      view.findViewById<ImageFilterView>(R.id.imgNum).setVisibility(View.VISIBLE)
      view.findViewById<ImageFilterView>(R.id.imgNum).setBackgroundResource(it.first)
      view.findViewById<View>(R.id.viewRankBg).setBackgroundResource(it.second)
      view.findViewById<TextView>(R.id.textNum).text = ""
    }

    // This runs after range, so when both are set the rank wins and the badge is hidden.
    model.rank?.let{
      view.findViewById<TextView>(R.id.textNum).text = it
      view.findViewById<View>(R.id.viewRankBg)
        .setBackgroundResource(R.drawable.bg_ffffff_round_12dp)
      view.findViewById<ImageFilterView>(R.id.imgNum).setVisibility(View.GONE)
    }
    model.name?.let {
      view.findViewById<TextView>(R.id.textName).text = it
    }
    model.score?.let {
      view.findViewById<TextView>(R.id.textScore).text = it
    }
    // True shows the own marker and colours the number with color_99CE42; false hides the marker
    // and uses color_333333.
    model.isMe?.let {
      val enabled = it
      view.findViewById<ImageView>(R.id.imgOwn).visibility = if(it) View.VISIBLE else View.GONE
      if (enabled) {
        view.findViewById<TextView>(R.id.textNum).setTextColor(
          ResUtils.getColor(R.color.color_99CE42)
        )
      } else {
        view.findViewById<TextView>(R.id.textNum).setTextColor(
          ResUtils.getColor(R.color.color_333333)
        )
      }
    }
  }

  override fun unbind() {

  }
}
