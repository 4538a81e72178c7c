package order.list

import v7.OrderItem
import adapter.BaseRegistry as BaseModule
import comparators.PrimaryComparator

internal class OrderListModule : BaseModule() {
    override fun registerItems() {
        register(OrderItem::class.java, OrderItemViewCreator, OrderItemPresenterFactory)
        // PrimaryComparator entries get a NoMoreView and NoMorePresenter, not an order row.
        register(PrimaryComparator::class.java, OrderNoMoreViewCreator, OrderNoMoreViewPresenterFactory)
    }
}
