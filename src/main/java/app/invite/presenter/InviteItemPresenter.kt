/*
 * Binds one invite row by copying the phone, buy and score strings onto their TextViews. A null
 * field is skipped, so that view keeps whatever text it showed before.
 */
package app.invite.presenter

import android.widget.TextView
import v4.BasePresenter
import invitemodel.InviteItem
import com.zallenex.nft.R
import com.dallelix.ceres.invite.mvp.view.InviteItemView

class InviteItemPresenter(view: InviteItemView) :
    BasePresenter<InviteItemView, InviteItem>(view) {
    override fun bind(model: InviteItem) {
        model.phone?.let {
            view.findViewById<TextView>(R.id.textPhone)
                .text = it
        }

        model.buy?.let {
            view.findViewById<TextView>(R.id.textBuy)
                .text = it
        }

        model.score?.let {
            view.findViewById<TextView>(R.id.textScore)
                .text = it
        }
    }
}
