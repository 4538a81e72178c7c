/*
 * Function object that creates an OrderItemView for a parent ViewGroup through
 * OrderItemView.inflateItem.
 */
package order.list

import android.view.ViewGroup
import com.dallelix.ceres.order2.mvp.view.OrderItemView

internal object OrderItemViewCreator : (ViewGroup) -> OrderItemView {
    override fun invoke(viewGroup: ViewGroup): OrderItemView = OrderItemView.inflateItem(viewGroup)
}
