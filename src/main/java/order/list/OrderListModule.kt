package order.list

import v7.OrderItem
import adapter.BaseRegistry as BaseModule
import comparators.NoMoreModel

internal class OrderListModule : BaseModule() {
    override fun registerItems() {
        register(OrderItem::class.java, OrderItemViewCreator, OrderItemPresenterFactory)
        // NoMoreModel entries get a NoMoreView and NoMorePresenter, not an order row.
        register(NoMoreModel::class.java, OrderNoMoreViewCreator, OrderNoMoreViewPresenterFactory)
    }
}
