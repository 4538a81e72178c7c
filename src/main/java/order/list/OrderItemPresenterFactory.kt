/*
 * Function object that builds a new OrderItemPresenter for each OrderItemView, typed as a
 * BasePresenter over OrderItem.
 */
package order.list

import app.mineorder.OrderItemPresenter
import com.dallelix.ceres.order2.mvp.view.OrderItemView
import v4.BasePresenter
import v7.OrderItem

internal object OrderItemPresenterFactory : (OrderItemView) -> BasePresenter<OrderItemView, OrderItem> {
    override fun invoke(view: OrderItemView): BasePresenter<OrderItemView, OrderItem> = OrderItemPresenter(view)
}
