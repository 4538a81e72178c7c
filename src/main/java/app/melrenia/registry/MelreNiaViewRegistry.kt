/*
 * Four entries go to the inherited register, one per screen section: header, info, author and
 * notice. Each is keyed by an nftmodel presenter class and paired with two factories. The first
 * factory builds the MelreNia view from its argument, and the second builds the matching Nft
 * presenter from its argument.
 */
package app.melrenia.registry

import app.melrenia.presenter.NftAuthorPresenter
import app.melrenia.presenter.NftHeaderPresenter
import app.melrenia.presenter.NftInfoPresenter
import app.melrenia.presenter.NftNoticePresenter
import com.dallelix.ceres.melrenia.mvp.view.MelreNiaAuthorView
import com.dallelix.ceres.melrenia.mvp.view.MelreNiaHeaderView
import com.dallelix.ceres.melrenia.mvp.view.MelreNiaInfoView
import com.dallelix.ceres.melrenia.mvp.view.MelreNiaNoticeView
import adapter.BaseRegistry as ViewRegistry
import nftmodel.MelreNiaAuthorPresenter
import nftmodel.MelreNiaHeaderPresenter
import nftmodel.MelreNiaInfoPresenter
import nftmodel.MelreNiaNoticePresenter

/**
 * 个人中心
 */
class MelreNiaViewRegistry : ViewRegistry() {
    /**
     * Every call passes the same key class, view create and Nft presenter trio, so adding a
     * section means one more call of the same shape.
     */
    override fun registerAll() {
        register(MelreNiaHeaderPresenter::class.java, { MelreNiaHeaderView.create(it) }, { NftHeaderPresenter(it) })
        register(MelreNiaInfoPresenter::class.java, { MelreNiaInfoView.create(it) }, { NftInfoPresenter(it) })
        register(MelreNiaAuthorPresenter::class.java, { MelreNiaAuthorView.create(it) }, { NftAuthorPresenter(it) })
        register(MelreNiaNoticePresenter::class.java, { MelreNiaNoticeView.create(it) }, { NftNoticePresenter(it) })
    }
}
