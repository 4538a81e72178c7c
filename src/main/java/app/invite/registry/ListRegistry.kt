/*
 * Pairs each row model class in an invite list with the code that builds its view and presenter,
 * using BaseRegistry's register call.
 */
package app.invite.registry

import adapter.BaseRegistry
import presenter.NoMorePresenter
import comparators.NoMoreModel
import invitemodel.InviteItem
import app.invite.presenter.InviteItemPresenter
import com.dallelix.ceres.common.mvp.view.NoMoreView
import com.dallelix.ceres.invite.mvp.view.InviteItemView

class ListRegistry : BaseRegistry() {

    // Each model type gets a view factory and a presenter factory
    override fun registerFactories() {
        // The second lambda gets the view as its argument and wraps it in the matching presenter.
        register(InviteItem::class.java, { parent -> InviteItemView.inflate(parent) }, { view ->
            InviteItemPresenter(
                view
            )
        })
        register(NoMoreModel::class.java, { parent -> NoMoreView.create(parent) }, { view ->
            NoMorePresenter(
                view
            )
        })
    }

}
