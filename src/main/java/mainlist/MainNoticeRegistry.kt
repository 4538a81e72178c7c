/*
 * Binds NoticeItem models to MainNoticeItemView rows driven by MainNoticePresenter, and registers
 * only this one type.
 */
package mainlist

import adapter.BaseRegistry
import app.main.MainNoticePresenter
import app.upgrade.NoticeItem
import com.dallelix.ceres.main.mvp.main.view.MainNoticeItemView

class MainNoticeRegistry: BaseRegistry() {
    override fun register() {
        registerItem(NoticeItem::class.java,{ parent -> MainNoticeItemView.inflate(parent) },{ itemView -> MainNoticePresenter(itemView) })
    }
}
