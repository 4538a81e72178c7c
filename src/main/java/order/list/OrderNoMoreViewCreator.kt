/*
 * Function object that creates a NoMoreView for a parent ViewGroup through NoMoreView.newInstance.
 */
package order.list

import android.view.ViewGroup
import com.dallelix.ceres.common.mvp.view.NoMoreView

internal object OrderNoMoreViewCreator : (ViewGroup) -> NoMoreView {
    override fun invoke(viewGroup: ViewGroup): NoMoreView = NoMoreView.newInstance(viewGroup)
}
