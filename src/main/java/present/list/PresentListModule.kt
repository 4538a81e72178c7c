package present.list

import v8.PresentItem
import adapter.BaseRegistry as BaseModule
import comparators.NoMoreModel

internal class PresentListModule : BaseModule() {
    override fun registerItems() {
        register(PresentItem::class.java, PresentItemViewCreator, PresentItemPresenterFactory)
        // NoMoreModel entries get a NoMoreView and NoMorePresenter, not a present row.
        register(NoMoreModel::class.java, PresentNoMoreViewCreator, PresentNoMoreViewPresenterFactory)
    }
}
