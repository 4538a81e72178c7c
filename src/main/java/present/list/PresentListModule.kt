package present.list

import v8.PresentItem
import adapter.BaseRegistry as BaseModule
import comparators.PrimaryComparator

internal class PresentListModule : BaseModule() {
    override fun registerItems() {
        register(PresentItem::class.java, PresentItemViewCreator, PresentItemPresenterFactory)
        // PrimaryComparator entries get a NoMoreView and NoMorePresenter, not a present row.
        register(PrimaryComparator::class.java, PresentNoMoreViewCreator, PresentNoMoreViewPresenterFactory)
    }
}
