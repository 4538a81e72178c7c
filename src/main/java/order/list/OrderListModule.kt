package order.list

import order.model.OrderItem
import adapter.BaseRegistry as BaseModule
import comparators.PrimaryComparator

internal class OrderListModule : BaseModule() {
    override fun registerItems() {
        register(OrderItem::class.java, OrderItemViewCreator, OrderItemPresenterFactory)
        // PrimaryComparator entries get a NoMoreView and NoMorePresenter, not an order row.
        register(PrimaryComparator::class.java, OrderNoMoreViewCreator, OrderNoMoreViewPresenterFactory)
    }
}
